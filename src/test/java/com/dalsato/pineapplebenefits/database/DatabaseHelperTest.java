/*
 * Checks DatabaseHelper against its seed data through the Robolectric application context: item
 * count and order for category 1, single-item lookup in and out of range, the more-apps list, and
 * that onUpgrade restores the seeded rows after an edit.
 */
package com.dalsato.pineapplebenefits.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.dalsato.pineapplebenefits.model.BenefitItem;
import com.dalsato.pineapplebenefits.model.MoreApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void servesTheSeededItemsAndApps() {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());

        List<BenefitItem> items = database.getItemsByCategory(1);
        assertEquals(35, items.size());
        for (int i = 0; i < items.size(); i++) {
            // Ids must run from 1 to 35 in list order, so the query has to return the rows sorted
            // by id with no gaps.
            assertEquals(i + 1, items.get(i).id);
        }
        assertEquals("परिचय", items.get(0).tag);
        assertEquals("अनानास का परिचय", items.get(0).title);
        assertTrue(items.get(0).detail.startsWith("अनानास एक <b>खाद्य"));
        assertEquals("शरीर की गर्मी को शांत करने वाला", items.get(34).title);
        assertTrue(database.getItemsByCategory(2).isEmpty());

        assertEquals("अनानास का मुरब्बा", database.getItem(5).title);
        // Id 36 is one past the last seeded item, and there getItem must return null rather than
        // throw.
        assertNull(database.getItem(36));

        List<MoreApp> apps = database.getMoreApps();
        assertEquals(46, apps.size());
        assertEquals("com.dalsato.bananabenefits", apps.get(0).link);
        assertEquals("", apps.get(45).link);
    }

    @Test
    public void upgradeRebuildsTheTablesFromTheSeedData() {
        DatabaseHelper database = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = database.getWritableDatabase();
        // The edit goes through the same writable database that onUpgrade receives next, so the
        // rebuild has to replace a row that was changed in place.
        db.execSQL("UPDATE items SET caption = ? WHERE id = ?", new Object[] {"old", 5});

        database.onUpgrade(db, 1, 2);

        // To pass, item 5 must read its seeded title again and every count must match the first
        // test.
        assertEquals("अनानास का मुरब्बा", database.getItem(5).title);
        assertEquals(35, database.getItemsByCategory(1).size());
        assertEquals(46, database.getMoreApps().size());
    }
}
