package com.example.aravindreddy.eventpro;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

public class forgotPassword extends AppCompatActivity {

    // setting names for the EditText Fields used in the xml file
    EditText edanswer,edemail,edpassword,edname,edpassword2,edsecurity;

    // String Variable declaration
    String securityques;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // setting  toolbar in the xml file
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // security question used in forgot password activity
        Spinner spinner = findViewById(R.id.changespinner);
        ArrayAdapter<String> securityQuestionAdapter = new ArrayAdapter<String>
                (this,android.R.layout.simple_spinner_item,securityQuestions);
        spinner.setAdapter(securityQuestionAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                securityques = adapter.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    public void onchangepass(View view) {

        // setting the connectivity between the phone and the internet
        ConnectivityManager conman = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // checking the connection service is  avaliable  with device or not
        NetworkInfo mobile = conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {

            //getting the textfields from the specified xml file
            edanswer= findViewById(R.id.changesecurityans);
            edemail= findViewById(R.id.changeemail);
            edpassword= findViewById(R.id.changepassword);
            edpassword2= findViewById(R.id.changepassword2);


            // getting the values from the form to the string
            String email = edemail.getText().toString();
            String securityans = edanswer.getText().toString();
            String password = edpassword.getText().toString();
            String password2 = edpassword.getText().toString();

            // all values are required in the following  conditions for changing password
            if(email.equals("")){
                Toast.makeText(forgotPassword.this,"Enter email",Toast.LENGTH_LONG).show();
            }
            else if (securityans.equals("")){
                Toast.makeText(forgotPassword.this,"Enter answer",Toast.LENGTH_LONG).show();
            }
            else if (password.equals("")){
                Toast.makeText(forgotPassword.this,"Enter password ",Toast.LENGTH_LONG).show();
            }
            else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                Toast.makeText(forgotPassword.this,"check email format ",Toast.LENGTH_LONG).show();
            }
            else if(TextUtils.equals(edpassword.getText(),edpassword2.getText())) {
                String type ="change";

                // calling  BackGroundTask Class file .
                BackgroundTask backgroundTask =new BackgroundTask(this);

                // sending the values to the server
                backgroundTask.execute(type, email, password,securityques,securityans);

                finish();
            }
            else{
                Toast.makeText(forgotPassword.this,"Passwords Doesn't Match ",Toast.LENGTH_LONG).show();
            }


        } else{
            // when internet is not connected we display below Toast
            Toast.makeText(this,"Connectivity Issue",Toast.LENGTH_LONG).show();
        }

    }
    String securityQuestions[] = {
            "choose your security question",
            "what is your favorite book",
            "what is your first girlfriend name",
            "what is your phone number",
            "what is your favourite color",
            "what is your first boyfriend name",
            "what is your pets name"
    };
}
