/*
 * Shown by HomeActivity on back at the task root: asks whether to leave the app. Exit finishes
 * this activity; stay opens HomeActivity again.
 */
package com.dalsato.pineapplebenefits.Acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dalsato.pineapplebenefits.R;
import com.dalsato.pineapplebenefits.database.AppConfig;

public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.initialize(this);
        setContentView(R.layout.activity_exit);

        findViewById(R.id.txtExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.txtStay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ExitActivity.this, HomeActivity.class));
                finish();
            }
        });
    }
}
