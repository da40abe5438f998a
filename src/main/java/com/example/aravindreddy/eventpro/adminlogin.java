/*
 * Admin sign-in screen. userLogin2 first checks that mobile data or Wi-Fi is connected, then reads
 * the email and password fields and saves the email. It rejects empty input with a toast, and
 * otherwise hands the credentials to BackgroundTask under the "adminlog" type. The saved
 * "AdminEmail" preference is what changepassword later reads as the account whose password is
 * changed. onback and onforgot only open other screens.
 */
package com.example.aravindreddy.eventpro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class adminlogin extends AppCompatActivity {

    EditText edemail2,edpassword2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adminlogin);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

    }
    /**
     * Takes a single View parameter, the form used by click handlers named in a layout.
     */
    public void userLogin2(View view) {


        // getting connection service
        ConnectivityManager conman = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobile = conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null NetworkInfo counts as not connected, so either network alone is enough to
        // continue.
        if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {

            edemail2= findViewById(R.id.email4);
            edpassword2 = findViewById(R.id.password4);
            // get the string from the fields
            String email2 = edemail2.getText().toString();
            String password2 = edpassword2.getText().toString();

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor ed = sp.edit();
            // Written before the empty-field checks, so even a blank or rejected email replaces
            // the stored "AdminEmail"; commit writes it synchronously.
            ed.putString("AdminEmail", email2);
            ed.commit();
            // Both-empty is tested first so the user gets one combined message instead of only
            // "Enter Email".
            if (email2.equals("")&&password2.equals("")){
                Toast.makeText(this, "Enter Email And Password", Toast.LENGTH_LONG).show();
            }
            else if(email2.equals("")){
                Toast.makeText(adminlogin.this,"Enter Email",Toast.LENGTH_LONG).show();
            }
            else if (password2.equals("")){
                Toast.makeText(adminlogin.this,"Enter Password",Toast.LENGTH_LONG).show();
            }
            else {


                String type2 ="adminlog";
                BackgroundTask adminlog = new BackgroundTask(this);
                // Argument order is type, email, password; BackgroundTask receives them
                // positionally through execute's varargs.
                adminlog.execute(type2,email2,password2);



            }
        } else{
            // when internet is not connected we display below Toast
            Toast.makeText(this,"Connectivity Issue",Toast.LENGTH_LONG).show();
        }
    }
    public void onback(View view) {
        startActivity(new Intent(adminlogin.this,MainActivity.class));
    }
    public void onforgot(View view) {
        startActivity(new Intent(adminlogin.this,forgotPassword.class));
    }
}
