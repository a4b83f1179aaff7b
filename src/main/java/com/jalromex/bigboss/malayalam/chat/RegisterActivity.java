/*
 * Loads the stored name and email from AppPreference into two fields on create, and validates and
 * writes them back each time the register button is clicked. Both fields are trimmed before the
 * empty check, so input made only of spaces counts as empty and is not saved.
 */
package com.jalromex.bigboss.malayalam.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalromex.bigboss.malayalam.R;

/**
 * Chat sign-up: keeps the user's name and email in AppPreference. A stored name and email are
 * shown again when the screen opens.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText name, email;
    private AppPreference appPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        Button register = findViewById(R.id.register);
        register.setOnClickListener(this);

        // Created after the views are found, so the stored values can go straight into the fields.
        appPreference = new AppPreference(this);
        name.setText(appPreference.getName());
        email.setText(appPreference.getEmail());
    }

    @Override
    public void onClick(View view) {
        String userName = name.getText().toString().trim();
        String userEmail = email.getText().toString().trim();
        // If either field is empty, the method stops here with a toast and both stored values stay
        // unchanged.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userEmail)) {
            Toast.makeText(this, "Enter your name and email", Toast.LENGTH_SHORT).show();
            return;
        }
        // Name and email are written only together, and only after both pass the check.
        appPreference.setName(userName);
        appPreference.setEmail(userEmail);
        Toast.makeText(this, "Registered as " + userName, Toast.LENGTH_SHORT).show();
    }
}
