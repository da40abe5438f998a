package com.example.aravindreddy.eventpro;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class changepassword extends AppCompatActivity {

    // setting names for the EditText Fields used in the xml file
    EditText edpasswordold,edemail,edpassword,edname,edpassword2,edsecurity;

    // String Variable declaration
    String password,password2,passwordold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    public void changepassor(View view) {

        // setting the connectivity between the phone and the internet
        ConnectivityManager conman = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // checking the connection service is  avaliable  with device or not
        NetworkInfo mobile = conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {

            //getting the textfields from the specified xml file
            edpasswordold= findViewById(R.id.currentpassword);
            edpassword= findViewById(R.id.oldpassword);
            edpassword2= findViewById(R.id.oldpassword2);


            // getting the values from the form to the string
            passwordold = edpasswordold.getText().toString();
            password = edpassword.getText().toString();
            password2 = edpassword.getText().toString();
            String value = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("AdminEmail", "Default_Value");

            // all values are required in the following  conditions for changing password
            if(passwordold.equals("")){
                Toast.makeText(changepassword.this,"Enter Password",Toast.LENGTH_LONG).show();
            }
            else if (password.equals("")){
                Toast.makeText(changepassword.this,"Enter password ",Toast.LENGTH_LONG).show();
            }
            else if(TextUtils.equals(edpassword.getText(),edpassword2.getText())) {
                String type ="change2";

                // calling  BackGroundTask Class file .
                BackgroundTask backgroundTask =new BackgroundTask(this);

                // sending the values to the server
                backgroundTask.execute(type,value,passwordold, password);

                finish();
            }
            else{
                Toast.makeText(changepassword.this,"Passwords Doesn't Match ",Toast.LENGTH_LONG).show();
            }


        } else{
            // when internet is not connected we display below Toast
            Toast.makeText(this,"Connectivity Issue",Toast.LENGTH_LONG).show();
        }

    }
}
