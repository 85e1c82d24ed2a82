/*
 * Builds and fills a local SQLite database, then serves its rows as model objects. On first open,
 * onCreate makes three tables and seedDatabase fills two of them: moreapp gets 46 rows and items
 * gets 35 rows, all under category 1. The query methods getMoreApps, getItemsByCategory and
 * getItem each open the database through getWritableDatabase, walk a Cursor from its first row and
 * map columns by position into MoreApp or BenefitItem objects. Because of that, they depend on the
 * column order fixed in onCreate. Raising the version passed to the constructor sends the next
 * open through onUpgrade, which drops everything and rebuilds it.
 */
package com.dalsato.pineapplebenefits.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalsato.pineapplebenefits.model.BenefitItem;
import com.dalsato.pineapplebenefits.model.MoreApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields of its own beyond what SQLiteOpenHelper keeps. Every read goes through
 * getWritableDatabase, which on its first call creates the file and runs onCreate before the query
 * executes.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Names the database file "app3" at schema version 1 with the default cursor factory. Nothing
     * is opened here, so table creation and seeding wait until the first query method asks for the
     * database.
     */
    public DatabaseHelper( Context context) {
        super(context,  "app3", null, 1);
    }

    /**
     * Called by SQLiteOpenHelper only when the database file does not yet exist. It runs inside
     * the helper's transaction, so a failure here leaves no half-built schema behind.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each query method below reads Cursor columns by index from SELECT *, so the column order
        // written in these CREATE statements is a contract. Reordering or inserting a column
        // shifts every getInt and getString position in the readers.
        db.execSQL("CREATE TABLE Category(id INTEGER PRIMARY KEY, caption TEXT, image TEXT)");
        // Column indexes are 0 id, 1 categoryid, 2 tag, 3 caption and 4 description, matching the
        // five-argument BenefitItem built in the readers. An INTEGER PRIMARY KEY id is an alias
        // for SQLite's rowid, so an insert that omits it receives the next free number.
        db.execSQL("CREATE TABLE items(id INTEGER PRIMARY KEY, categoryid INTEGER,tag  TEXT, caption TEXT,description TEXT)");
        // apptitle is declared INTEGER but receives titles. SQLite's INTEGER affinity stores text
        // that does not look numeric as TEXT, so getString(1) returns the title unchanged.
        db.execSQL("CREATE TABLE moreapp(id INTEGER PRIMARY KEY, apptitle INTEGER,applink  TEXT, appicon TEXT)");

        // Seeding happens in the same call as table creation, so it runs once per database file
        // and again only after onUpgrade drops and rebuilds the tables.
        seedDatabase(db);

    }

    /**
     * Writes the fixed content: moreapp rows with explicit ids 1 to 46, then 35 BenefitItem rows
     * that all carry categoryid 1. Every title and description is stored exactly as written,
     * including inline HTML bold and line-break tags, so editing a literal here changes what the
     * readers return.
     */
    private void seedDatabase(SQLiteDatabase db) {

        // MoreApp arguments are id, title, link and icon. insertMoreApp maps them to the id,
        // apptitle, applink and appicon columns. The link holds a package-style identifier, and
        // the icon holds a name string such as img1.
        insertMoreApp(db, new MoreApp(1, "केला के फायदे", "com.dalsato.bananabenefits", "img1"));
        insertMoreApp(db, new MoreApp(2, "लौंग के फायदे", "com.dalsato.clovebenefits", "img2"));
        insertMoreApp(db, new MoreApp(3, "पाइनेपल के फायदे", "com.dalsato.pineapplebenefits", "img3"));
        insertMoreApp(db, new MoreApp(4, "पपीता के फायदे", "com.dalsato.papayabenefits", "img4"));
        insertMoreApp(db, new MoreApp(5, "अन्जीर के फायदे", "com.dalsato.figbenefits", "img5"));
        insertMoreApp(db, new MoreApp(6, "मक्का के फायदे", "com.dalsato.maizebenefits", "img6"));
        insertMoreApp(db, new MoreApp(7, "करेला के फायदे", "com.dalsato.karelabenefits", "img7"));
        insertMoreApp(db, new MoreApp(8, "मैथी के फायदे", "com.dalsato.methibenefits", "img8"));
        insertMoreApp(db, new MoreApp(9, "लहसुन के फायदे", "com.dalsato.garlicbenefits", "img9"));
        insertMoreApp(db, new MoreApp(10, "त्रिफला के फायदे", "com.dalsato.triphalabenefits", "img10"));
        insertMoreApp(db, new MoreApp(11, "अनार के फायदे", "com.dalsato.pomegranatebenefits", "img11"));
        insertMoreApp(db, new MoreApp(12, "नारियल के फायदे", "com.dalsato.coconutbenefits", "img12"));
        insertMoreApp(db, new MoreApp(13, "संतरा के फायदे", "com.dalsato.pineapplebenefits", "img13"));
        insertMoreApp(db, new MoreApp(14, "प्याज के फायदे", "com.dalsato.onionbenefits", "img14"));
        insertMoreApp(db, new MoreApp(15, "आम के फायदे", "com.dalsato.mangobenefits", "img15"));
        insertMoreApp(db, new MoreApp(16, "सेब के फायदे", "com.dalsato.applebenefits", "img16"));
        insertMoreApp(db, new MoreApp(17, "जामुन के फायदे", "com.dalsato.jamunbenefits", "img17"));
        insertMoreApp(db, new MoreApp(18, "तरबूज के फायदे", "com.dalsato.watermelonbenefits", "img18"));
        insertMoreApp(db, new MoreApp(19, "गन्ना के फायदे", "com.dalsato.gannabenefits", "img19"));
        insertMoreApp(db, new MoreApp(20, "हल्दी के फायदे", "com.dalsato.haldibenefits", "img20"));
        insertMoreApp(db, new MoreApp(21, "अलसी के फायदे", "com.dalsato.alsibenefits", "img21"));
        insertMoreApp(db, new MoreApp(22, "गौमुत्र के फायदे", "com.dalsato.cowurinebenefits", "img22"));
        insertMoreApp(db, new MoreApp(23, "ज्वारे के फायदे", "com.dalsato.wheatgrassbenefits", "img23"));
        insertMoreApp(db, new MoreApp(24, "सौंफ के फायदे", "com.dalsato.fennelbenefits", "img24"));
        insertMoreApp(db, new MoreApp(25, "अमरुद के फायदे", "com.dalsato.guvavabenefits", "img25"));
        insertMoreApp(db, new MoreApp(26, "गाजर के फायदे", "com.dalsato.carrotbenefits", "img26"));
        insertMoreApp(db, new MoreApp(27, "गिलोय के फायदे", "com.dalsato.giloybenefits", "img27"));
        insertMoreApp(db, new MoreApp(28, "सिंघाड़ा के फायदे", "com.dalsato.singharabenefits", "img28"));
        insertMoreApp(db, new MoreApp(29, "जायफल के फायदे", "com.dalsato.nutmegbenefits", "img29"));
        insertMoreApp(db, new MoreApp(30, "मुलेठी के फायदे", "com.dalsato.mulethibenefits", "img30"));
        insertMoreApp(db, new MoreApp(31, "आलू के फायदे", "com.dalsato.potatobenefits", "img31"));
        insertMoreApp(db, new MoreApp(32, "सोयाबीन के फायदे", "com.dalsato.soyabeanbenefits", "img32"));
        insertMoreApp(db, new MoreApp(33, "बादाम के फायदे", "com.dalsato.almondbenefits", "img33"));
        insertMoreApp(db, new MoreApp(34, "पुदीना के फायदे", "com.dalsato.mintbenefits", "img34"));
        insertMoreApp(db, new MoreApp(35, "हींग के फायदे", "com.dalsato.heengbenefits", "img35"));
        insertMoreApp(db, new MoreApp(36, "शहद के फायदे", "com.dalsato.honeybenefits", "img36"));
        insertMoreApp(db, new MoreApp(37, "पालक के फायदे", "com.dalsato.palakbenefits", "img37"));
        insertMoreApp(db, new MoreApp(38, "टमाटर के फायदे", "com.dalsato.tomatobenefits", "img38"));
        insertMoreApp(db, new MoreApp(39, "अखरोट के फायदे", "com.dalsato.walnutbenefits", "img39"));
        insertMoreApp(db, new MoreApp(40, "काजू के फायदे", "com.dalsato.kajubenefits", "img40"));
        insertMoreApp(db, new MoreApp(41, "किशमिश के फायदे", "com.dalsato.kishmishbenefits", "img41"));
        insertMoreApp(db, new MoreApp(42, "फिटकरी के फायदे", "com.dalsato.fitkaribenefits", "img42"));
        insertMoreApp(db, new MoreApp(43, "खजूर के फायदे", "com.dalsato.khajurbenefits", "img43"));
        insertMoreApp(db, new MoreApp(44, "ग्रीन टी के फायदे", "com.dalsato.greenteabenefits", "img44"));
        insertMoreApp(db, new MoreApp(45, "ईसबगोल के फायदे", "com.dalsato.isbagolbenefits", "img45"));

        // This row is inserted with an empty link string and is returned by getMoreApps like every
        // other row. Any code that uses applink therefore sees this value too.
        insertMoreApp(db, new MoreApp(46, "अन्य ऍप्स", "", "img46"));


        // The first constructor argument is the intended id, but insertItem never writes it.
        // Stored ids come from SQLite's rowid, which on a fresh table runs 1, 2, 3 in insertion
        // order. They match these literals only because the calls are in ascending order with no
        // gaps, so reordering or removing a line here shifts the ids that getItem looks up.
        insertItem(db, new BenefitItem(1, 1, "परिचय", "अनानास का परिचय", "अनानास एक <b>खाद्य उष्णकटिबन्धीय पौधे</b> एवं उसके फल का सामान्य नाम है हालांकि तकनीकी दृष्टि से देखें, तो ये अनेक फलों का समूह हो कर निकलता है।<b>यह मूलतः पैराग्वे एवं दक्षिणी ब्राज़ील का फल है।</b><br><br>अनानास को ताजा काट कर भी खाया जाता है और संरक्षित कर या रस निकाल कर भी सेवन किया जाता है।"));
        // The numbered list lives inside one Java literal joined by line-break tags. It is stored
        // as a single description string, and nothing here splits it.
        insertItem(db, new BenefitItem(2, 1, "तत्व", "अनानास में पाए जाने वाले तत्व", "1. प्रोटीन- 0.6 प्रतिशत<br>2. विटामिन-बी2- 120 I.U.<br>3. वसा- 0.1 प्रतिशत<br>4. विटामिन-सी- लगभग 1 ग्राम का चौथा भाग प्रति100 ग्राम<br>5. कार्बोहाइड्रेट (शर्करा)- 12.0 प्रतिशत<br>6. लौह- लगभग 1 ग्राम का चौथा भाग प्रति100 ग्राम<br>7. पानी- 86.5 प्रतिशत<br>8. फास्फोरस- 0.01 प्रतिशत<br>9. विटामिन-ए- 60 I.U.<br>10. कैल्शियम- 0.12 प्रतिशत"));
        insertItem(db, new BenefitItem(3, 1, "अग्निमान्द्यता", "अग्निमान्द्यता (अपच)", "अनानास के छोटे-छोटे टुकड़ों में <b>सेंधानमक और कालीमिर्च</b> को पीसकर चूर्ण के रूप में डालकर खाने से <b>अपच, अजीर्ण और मंदाग्नि</b> में लाभ होता है।"));
        insertItem(db, new BenefitItem(4, 1, "अजीर्ण", "अजीर्ण (अपच) होने पर", "पके अनानास के <b>100 मिलीलीटर रस</b> में <b>1-2 अंगूर</b> और लगभग <b>1 ग्राम का चौथा भाग सेंधानमक</b> मिलाकर खाने से अजीर्ण दूर होता है।<br><br>भोजन के बाद यदि पेट फूल जाये, बेचैनी हो तो अनानास के <b>20-50 मिलीलीटर रस</b> के सेवन से लाभ होता है। अनानास और <b>खजूर</b> के टुकड़े बराबर-बराबर लेकर उसमें <b>घी</b> और <b>शहद</b> मिलाकर कांच के बरतन में भरकर रखें। इसे नित्य <b>6 या 12 ग्राम</b> की मात्रा में खाने से बहुमूत्र रोग दूर होता है और शक्ति बढ़ती है।"));
        insertItem(db, new BenefitItem(5, 1, "मुरब्बा", "अनानास का मुरब्बा", "पके अनानास के ऊपर का <b>छिलका</b> और बीच का <b>सख्त हिस्सा</b> निकाल लें, उसके बाद फल के छोटे-छोटे टुकड़े करके उन्हें एक दिन <b>चूने के पानी</b> में रखें। दूसरे दिन उन्हें चूने के पानी में से बाहर निकालकर <b>सुखा</b> दें। उसके बाद <b>चीनी की चाशनी</b> बनाकर अनानास के टुकड़ों को उसमें डाल दें। इसके बाद नीचे उतार लें और ठंडा होने पर उसमें थोड़ी-सी <b>इलायची पीसकर, थोड़ा गुलाब जल</b> को डालकर <b>मुरब्बा</b> बनाकर सुरक्षित रख लें। यह मुरब्बा <b>पित्त खत्म</b> करता है और मन को प्रसन्न करता है।"));
        insertItem(db, new BenefitItem(6, 1, "स्मरण-शक्ति", "स्मरणशक्ति विकसित", "अनानास के रस के सेवन से <b>स्मरणशक्ति</b> विकसित होती है।"));
        insertItem(db, new BenefitItem(7, 1, "अस्थमा", "अस्थमा में सहायक", "अनानास में कुछ पोषक तत्व ऐसे होते है, जो बहुत ही कम फलों में पाये जाते है ऐसे तत्व कुछ बीमारियों में बहुत उपयोगी सिद्ध होते है, उनमे से एक है <b>बीटा-कैरोटीन</b> नामक तत्व, जो अस्थमा रोगियों के लिये बहुत उपयोगी होता है"));
        insertItem(db, new BenefitItem(8, 1, "शक्तिवर्द्धक", "शक्तिवर्द्धक", "अनानास घबराहट को दूर करता है। प्यास कम करता है। खांसी-जुकाम नहीं करता। दिल और <b>दिमाग</b> को ताकत देता है। अनानास का रस पीने से शरीर के अस्वस्थ अंग <b>स्वस्थ</b> हो जाते हैं। गर्मियों में अनानास का शर्बत पीने से तरो, ताजगी और ठंडक मिलती है, प्यास बुझती है, पेट की गर्मी शांत होती है, पेशाब खुलकर आता है पथरी में इसीलिए यह लाभकारी है।"));
        insertItem(db, new BenefitItem(9, 1, "आँख", "आखों के लिये उपयोगी", "अनानास का सेवन चाहे <b>फ्रूट चार्ट</b> के रूप में या <b>जूस</b> के रूप में कैसे भी करे । यह आखों के लिये बहुत फायदेमंद है ।"));
        insertItem(db, new BenefitItem(10, 1, "इम्युनिटी-पॉवर", "इम्युनिटी पॉवर बढ़ाने में सहायक", "<b>इम्युनिटी पॉवर</b> जिसे रोग प्रतिरोधक शक्ति कहा जाता है, जिसका संतुलन शरीर में बना रहना बहुत आवश्यक है। यह बिगड़ने पर शरीर में रोगों से लड़ने की क्षमता कम हो जाती है । जब कभी व्यक्ति अपनी <b>क्षमता</b> से अत्यधिक काम कर लेता तो उसे थकान महसूस होने लगती है या कमजोरी लगने लगती है। <b>जूस और फ्रूट</b> इसके लिये बहुत ही उपयोगी होते है और शरीर में <b>इम्युनिटी पॉवर</b> बढ़ाने में मदद करते है।"));
        insertItem(db, new BenefitItem(11, 1, "वजन", "वजन घटाने में सहायक", "अनानास एक <b>रसिला फल</b> है, जिसमें प्राकृतिक मिठास होती है । इसके जूस या इसका फ्रूट चार्ट के रूप में सेवन करने से शरीर में कमजोरी महसूस नही होती है और इसे <b>डाइट</b> के रूप में शामिल किया जा सकता है, जो कि वजन कम करने में सहायक होता है।"));
        insertItem(db, new BenefitItem(12, 1, "एलर्जी", "एलर्जी ठीक करे", "अनानास का रस <b>एलर्जी</b> वाले स्थान पर लगाने और पीने से लाभ होता है।"));
        insertItem(db, new BenefitItem(13, 1, "कण्ठ-रोहिणी", "रोहिणी या कण्ठ रोहिणी", "अनानास का रस <b>रोहिणी की झिल्ली</b> को काट देता है, गले को साफ रखता है। इसकी यह प्रमुख प्राकृतिक औषधि है। ताजे अनानास एक प्रधान अंश होता है जिसमें <b>गले की खराश</b> में लाभ होता है।"));
        insertItem(db, new BenefitItem(14, 1, "कब्ज", "कब्ज ठीक करे", "अनानास के कच्चे फल का रस <b>40 से लेकर 80 मिलीलीटर</b> तक की मात्रा में सेवन करने से मल आसानी से निकल जाता है।"));
        insertItem(db, new BenefitItem(15, 1, "रक्तचाप", "रक्तचाप में सहायक", "रक्तचाप जिसे ब्लडप्रेशर के नाम से जाना जाता है एक सर्वे के माध्यम से पता चला है कि <b>पोटैशियम</b> की मात्रा से रक्तचाप को नियंत्रित किया जा सकता है"));
        insertItem(db, new BenefitItem(16, 1, "कृमि-रोग", "कृमि रोग नष्ट करे", "1. पके अनानास के रस में <b>छुहारा खुरासानी अजवायन और बायविडंग</b> का चूर्ण बराबर मात्रा में मिलाकर, थोड़े से <b>शहद</b> के साथ <b>5-10 ग्राम</b> की मात्रा में चटाने से बालकों के कृमि रोग नष्ट होते हैं।<br><br>2. अनानास के पत्तों के रस में थोड़ा <b>शहद</b> मिलाकर रोज <b>2 से 10 मिलीलीटर</b> तक सेवन करने कृमि रोग नष्ट होता है।"));
        insertItem(db, new BenefitItem(17, 1, "कैंसर", "कैंसर में सहायक", "वैसे तो कैंसर बहुत बड़ी बीमारी है पर फिर भी, कई छोटी-छोटी चीजे कामगार सिद्ध हो जाती है, बड़ी-बड़ी बीमारियों में <b>अनानास</b> में रोग प्रतिरोधक क्षमता होती है जो, कैंसर के <b>कीटाणुओं</b>को हटाने में सहायक होती है अनानास का रस <b>1 गिलास</b> रोजाना सुबह-शाम पीने से शरीर के अंदर एक-एक अस्वस्थ तन्तु स्वस्थ हो जाते हैं तथा शरीर हर तरह से रोगों से मुक्त हो जाता है।"));
        insertItem(db, new BenefitItem(18, 1, "मोटापा", "मोटापा होने पर", "प्रतिदिन अनानास खाने से मोटापा कम होता है, क्योंकि अनानास वसा <b>(चर्बी)</b> को नष्ट करता है।"));
        insertItem(db, new BenefitItem(19, 1, "रक्ताल्पता", "खून की कमी (रक्ताल्पता)", "यदि शरीर में <b>खून</b> की कमी हो तो अनानास खाने व रस पीने से बहुत लाभ होता है। अनानास से <b>रक्तवृद्धि</b> होती है और पाचन क्रिया तीव्र होने से अधिक भूख लगती है।"));
        insertItem(db, new BenefitItem(20, 1, "हृदय-रोग", "हृदय के रोग", "1. अनानास में कई ऐसे रस पाए जाते हैं जो <b>पाचक रस (एंजाइम)</b> के रूप में कार्य करते हैं। इसके नियमित सेवन से <b>हृदय सम्बन्धी</b> सामान्य रोगों से मुक्ति मिलती है। इसका <b>गुण</b> शरीर में बनने वाले अनावश्यक पदार्थों को बाहर निकाल देता है और शारीरिक शक्ति में वृद्धि करता है।<br><br>2. <b>एक कप अनानास</b> का रस <b>रोजाना पीने</b> से <b>दिल की बीमारी</b> से निजात मिलती है।"));
        insertItem(db, new BenefitItem(21, 1, "गला-रोग", "गले के रोग में", "1. अनानास का रस पीने से गले की सूजन और <b>तालुमूल (तालु की जलन)</b> समाप्त हो जाती है।<br><br>2. गले के अलग-अलग रोगों में अनानास का रस पीने से बहुत लाभ मिलता है।"));
        insertItem(db, new BenefitItem(22, 1, "पथरी", "गुर्दे की पथरी", "अनानास खाने व रस पीने से <b>गुर्दे की पथरी</b> बाहर निकल जाती है और यह शरीर के लिए और भी उपयोगी होता है।"));
        insertItem(db, new BenefitItem(23, 1, "हड्डियां", "हड्डियों की मजबूती के लिये सहायक", "हड्डियों की <b>मजबूती</b> के लिये <b>पाइनएप्पल जूस</b> बहुत ही अच्छा होता है, क्योंकि इसमें सभी <b>मिनरल्स</b> और <b>विटामिन</b> की मात्रा होती है यह ख़ास कर <b>बच्चों को महिलाओं</b> जिनकी हड्डियां कमजोर होती है, उनके लिये बहुत लाभदायक है"));
        insertItem(db, new BenefitItem(24, 1, "जलोदर", "जलोदर (पेट में पानी की अधिकता) होना", "अनानास के पत्तों के <b>काढ़े में बहेड़ा और छोटी हरड़</b> का चूर्ण मिलाकर देने से <b>दस्त और मूत्र</b> साफ होकर, जलोदर में आराम होता है।"));
        insertItem(db, new BenefitItem(25, 1, "डायबिटीज", "डायबिटीज में सहायक", "अनानास में एक <b>नेचुरल मिठास</b> होती है, जिसे सीमित मात्रा में एक <b>शुगर पेशेन्ट</b> भी ले सकता है और, अपना <b>शुगर लेवल</b> नियंत्रित कर सकता है \u0959ासतौर पर, लो <b>डायबिटीज पेशेन्ट</b> अपने डॉक्टर की सलाह से ले सकते है "));
        insertItem(db, new BenefitItem(26, 1, "बुखार", "बुखार का वेग कम करे", "अनानास फलों का रस देने से अथवा <b>20 मिलीलीटर रस</b> में <b>शहद</b> मिलाकर पिलाने से, पसीना आता है, और बुखार का वेग कम हो जाता है।"));
        insertItem(db, new BenefitItem(27, 1, "दांत-दर्द", "दांतों का दर्द", "पके हुए <b>अनानास का रस</b> निकालकर उसके रस को रूई में भिगोकर <b>मसूड़ों</b> पर लगाने से दांतों का दर्द नष्ट होता है।"));
        insertItem(db, new BenefitItem(28, 1, "स्टोन", "पथरी/स्टोन में उपयोगी", "पाइनएप्पल एक <b>प्राकृतिक औषधि</b> के रूप में उपयोग की जाती है। पथरी या किडनी स्टोन जिस के लिये पाइनएप्पल बहुत फायदेमंद रहता है । जिस भी व्यक्ति को <b>स्टोन</b> का प्रोब्लम हो वह प्रतिदिन एक पाइनएप्पल के <b>चार से पांच</b> पिस खाये या एक गिलास (बिना शक्कर के) पाइनएप्पल जूस पी सकता है ।"));
        insertItem(db, new BenefitItem(29, 1, "पाचन", "पाचन में सहायक", "शरीर को स्वस्थ रखने के लिये <b>पाचन क्रिया</b> का सही होना बहुत ही आवश्यक है शोध के अनुसार कहा जाता है कि, अनानास में भरपूर मात्रा में <b>फाइबर्स</b> होते है, जो पाचन क्रिया में सहायक होते है"));
        insertItem(db, new BenefitItem(30, 1, "बाल", "पेट में बाल चले जाने पर", "1.<b> पका हुआ अनानास</b> खाने से पेट में बाल चले जाने से उत्पन्न हुई पीड़ा खत्म हो जाती है।<br><br>2. पके अनानास के छिले हुए टुकड़ों पर <b>कालीमिर्च और सेंधानमक</b> डालकर खाने से खाया हुआ बाल़, कांटा या कांच पेट में गल जाता है।"));
        insertItem(db, new BenefitItem(31, 1, "कीड़े", "पेट के कीड़ों के लिए", "1. अनानास के <b>20 मिलीलीटर रस</b> में <b>अजवायन 2 ग्राम, बायविंडग का चूर्ण 2 ग्राम</b> को मिलाकर पीने से पेट के कीड़े समाप्त हो जाते हैं।<br><br>2. अनानास के फल का <b>1 गिलास रस</b> रोजाना पीने से लाभ होता हैं।<br><br>3. अनानास को <b>खाली पेट</b> खाने से भी पेट के कीड़े मर जाते हैं।<br><br>4. अनानास के फल का रस सुबह <b>7 दिन</b> तक खुराक के रूप में पिलाने से पेट के सारे <b>कीड़े</b> मर जाते हैं।"));
        insertItem(db, new BenefitItem(32, 1, "पेट-दर्द", "पेट में दर्द", "अनानास के <b>10 मिलीलीटर रस</b> में <b>अदरक का रस लगभग 1 \u00a0ग्राम का चौथा भाग</b>, <b>भुनी हींग लगभग 1 ग्राम का चौथा भाग</b> और <b>सेंधानमक लगभग 1 ग्राम का चौथा भाग</b> को मिलाकर पीने से पेट में होने वाले दर्द में आराम मिलता है।"));
        insertItem(db, new BenefitItem(33, 1, "सामान्य-रोग", "सामान्य रोगों में उपयोगी", "फल का <b>निश्चित मात्रा</b> में सेवन बहुत ही उपयोगी सिद्ध होता है । उसी तरह सामान्य रूप से <b>सर्दी–खांसी, बुखार, गठिया</b> जैसे रोग में <b>पाइनएप्पल</b> का किसी भी रूप में सेवन बहुत अच्छा माना जाता है ।"));
        insertItem(db, new BenefitItem(34, 1, "फुन्सियां", "फुन्सियां ठीक करे", "अनानास फुन्सियों पर लगाने से लाभ होता है।"));
        insertItem(db, new BenefitItem(35, 1, "गर्मी", "शरीर की गर्मी को शांत करने वाला", "पके अनानास के छोटे-छोटे टुकड़े करके उनको कुचलकर <b>रस</b> निकालें उसके बाद इस रस से <b>दुगुनी चीनी</b> लेकर उसकी चाशनी बनाएं। इस <b>चाशनी</b> में <b>अनानास का रस</b> डालकर शर्बत बनाएं। यह गर्मी को नष्ट करता है, हृदय को बल प्रदान करता है और मन को प्रसन्न करता है।"));

    }

    /**
     * Unlike insertItem, this method writes the id explicitly, so the seeded moreapp ids are
     * exactly the literals 1 to 46. A repeated id would break the primary key.
     * SQLiteDatabase.insert reports that by returning -1 rather than throwing, so that row would
     * simply be absent while later rows still go in.
     */
    private void insertMoreApp(SQLiteDatabase db, MoreApp app) {
        ContentValues values = new ContentValues();
        values.put("id", app.id);
        values.put("apptitle", app.title);
        values.put("applink", app.link);
        values.put("appicon", app.icon);
        db.insert("moreapp", null, values);
    }
    /**
     * Returns every moreapp row as a new list. An empty table yields an empty list, never null.
     * The query has no ORDER BY, so the list order is whatever SQLite's table scan produces.
     */
    public List<MoreApp> getMoreApps()
    {
        final List<MoreApp> moreApps = new ArrayList<>();

        String sqlInstruction = "SELECT * FROM moreapp";
        // getWritableDatabase opens or creates the database, running onCreate first if needed.
        // Only the cursor is closed in this method. The database stays with the helper.
        Cursor dataset = this.getWritableDatabase().rawQuery(sqlInstruction, null);
        // moveToFirst returns false for an empty result, which skips the do-while entirely.
        // Without this check the loop body would read from a cursor positioned on no row.
        if (dataset.moveToFirst()) {
            do {
                // Indexes 0 to 3 follow the moreapp CREATE order of id, apptitle, applink and
                // appicon, because the query uses SELECT *.
                moreApps.add(new MoreApp(
                        dataset.getInt(0),
                        dataset.getString(1),
                        dataset.getString(2),
                        dataset.getString(3)
                ));
            }
            while (dataset.moveToNext());
        }
        // The list already holds the built MoreApp objects, so it stays valid after the cursor is
        // closed.
        dataset.close();
        return moreApps;

    }

    /**
     * The int is concatenated straight into the SQL text, and an int always renders as digits with
     * an optional minus sign. With the seed data, getItemsByCategory(1) returns all 35 items, and
     * any other value such as 2 returns an empty list. The method never returns null.
     */
    public List<BenefitItem> getItemsByCategory(int categoryId) {
        String sqlInstruction = "SELECT * FROM items Where categoryid ="+categoryId;
        // Like the other readers, this goes through getWritableDatabase, so calling it first on a
        // new install triggers table creation and seeding before the SELECT runs.
        Cursor dataset = this.getWritableDatabase().rawQuery(sqlInstruction, null);

        final List<BenefitItem> items = new ArrayList<>();
        // Skips the loop when no row matches the category, leaving the empty list to be returned.
        if (dataset.moveToFirst()) {
            do {
                // Reads five columns by index in the items CREATE order: id, categoryid, tag,
                // caption, description. BenefitItem's constructor takes them in that same order.
                items.add(new BenefitItem(
                        dataset.getInt(0),
                        dataset.getInt(1),
                        dataset.getString(2),
                        dataset.getString(3),
                        dataset.getString(4)
                ));
            }
            while (dataset.moveToNext());
        }
        dataset.close();
        return items;
    }

    /**
     * Package-private and fed the open db from seedDatabase rather than calling
     * getWritableDatabase, since it runs during onCreate. It writes categoryid, tag, caption and
     * description but leaves item.id out. SQLite therefore assigns the id, normally one more than
     * the current largest rowid, which is 1 on an empty table.
     */
    void insertItem(SQLiteDatabase db, BenefitItem item) {
        ContentValues values = new ContentValues();
        values.put("categoryid", item.categoryId);
        values.put("tag", item.tag);
        values.put("caption", item.title);
        values.put("description", item.detail);
        db.insert("items", null, values);
    }
    /**
     * Looks up one row by primary key. The do-while assigns on every row and keeps the last, but
     * because id is the primary key at most one row can match. With the seed data, getItem(3)
     * returns the third inserted item, while getItem(36) or getItem(0) finds nothing and returns
     * null, so callers must handle a null result.
     */
    public BenefitItem getItem(int itemId) {
        // Built by concatenation like getItemsByCategory. An int parameter can only add digits and
        // a sign to the statement.
        String sqlInstruction = "SELECT * FROM items Where id ="+itemId;
        Cursor dataset = this.getWritableDatabase().rawQuery(sqlInstruction, null);

        BenefitItem item = null;

        if (dataset.moveToFirst()) {
            do {
                item = new BenefitItem(
                        dataset.getInt(0),
                        dataset.getInt(1),
                        dataset.getString(2),
                        dataset.getString(3),
                        dataset.getString(4)
                );
            }
            while (dataset.moveToNext());
        }
        // The cursor is closed on both paths, found and not found, before the possibly null item
        // is returned.
        dataset.close();
        return item;
    }
    /**
     * Runs when the stored schema version is lower than the one given to the constructor,
     * currently 1. It drops all three tables with their data, so nothing saved in them survives an
     * upgrade, then calls onCreate to rebuild and reseed. SQLite table names are case-insensitive,
     * so dropping category removes the Category table. IF EXISTS keeps each drop from failing when
     * a table is absent.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS category");
        db.execSQL("DROP TABLE IF EXISTS moreapp");
        db.execSQL("DROP TABLE IF EXISTS items");
        // Must run after the drops, because the CREATE TABLE statements in onCreate would fail on
        // tables that still exist.
        onCreate(db);
    }
}
