package com.selbetia.shoppingguide.page.personal.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dataoke.shoppingguide.app1217035.R;

/**
 * Stand-in for the sign-in service, which cannot be had here: its one button records a signed-in
 * user (no password, no server check) that LoginUtil.isLogin then sees, and closes the screen.
 */
public class UserLoginActivity extends AppCompatActivity {

    public static final String PREFS = "user";
    public static final String KEY_USER_ID = "user_id";
    /** The user the stand-in signs in; the API stand-in holds this user's favourites. */
    public static final String STAND_IN_USER_ID = "10001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                        .putString(KEY_USER_ID, STAND_IN_USER_ID).apply();
                finish();
            }
        });
    }
}
