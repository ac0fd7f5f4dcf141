/*
 * Lets the signed-in Parse user edit their profile. onCreate binds the views and wires one click
 * listener per photo slot, plus listeners for the age bar, the bio field and the save button. It
 * then fills the form from the user's fields and starts background downloads of any stored photos.
 * A picked photo goes from openPhotoPicker to onActivityResult to savePhoto: it is shown at once,
 * written to cache files by compress, uploaded as ParseFiles, put on the user, and the user is
 * saved. saveProfile saves age, bio and gender separately, and the shared selectedSlot decides
 * which slot and field a photo goes to.
 */
package com.dranovia.cougarhookups;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.parse.ParseFile;
import com.parse.ParseUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Edit profile: five photo slots (0 is the profile picture, kept as "dpLarge" and a small
 * "dpSmall"; 1 to 4 are "pic1".."pic4"), gender, bio with its counter and age.
 */
public class SettingEditProfile extends Activity {
    /**
     * Request code that lets onActivityResult recognise the picker's answer.
     */
    static final int PICK_PHOTO = 1;
    /**
     * Indexed like slots: a photo picked for slot i is stored under PHOTO_FIELDS[i], and on load
     * field i fills slots[i].
     */
    static final String[] PHOTO_FIELDS = {"dpLarge", "pic1", "pic2", "pic3", "pic4"};

    TextView ageLabel, bioCounter;
    ProgressDialog progressDialog;
    /**
     * Must hold 0 to 4 before the picker returns, because savePhoto indexes both slots and
     * PHOTO_FIELDS with it.
     */
    int selectedSlot;
    EditText bioField;
    SeekBar ageBar;
    RadioGroup genderGroup;
    ImageView[] slots;
    ParseUser user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_edit_profile);
        ageLabel = (TextView) findViewById(R.id.ageLabel);
        bioCounter = (TextView) findViewById(R.id.bioCounter);
        bioField = (EditText) findViewById(R.id.editBio);
        ageBar = (SeekBar) findViewById(R.id.ageBar);
        genderGroup = (RadioGroup) findViewById(R.id.genderGroup);
        slots = new ImageView[] {(ImageView) findViewById(R.id.photo0), (ImageView) findViewById(R.id.photo1),
                (ImageView) findViewById(R.id.photo2), (ImageView) findViewById(R.id.photo3),
                (ImageView) findViewById(R.id.photo4)};
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");

        slots[0].setOnClickListener(new PhotoSlot0ClickListener(this));
        slots[1].setOnClickListener(new PhotoSlot1ClickListener(this));
        slots[2].setOnClickListener(new PhotoSlot2ClickListener(this));
        slots[3].setOnClickListener(new PhotoSlot3ClickListener(this));
        slots[4].setOnClickListener(new PhotoSlot4ClickListener(this));
        ageBar.setOnSeekBarChangeListener(new AgeSeekBarListener(this));
        bioField.addTextChangedListener(new BioLengthWatcher(this));
        findViewById(R.id.saveProfile).setOnClickListener(new SaveProfileClickListener(this));

        user = ParseUser.getCurrentUser();
        bioField.setText(user.getString("about"));
        // The bar counts years above 18. Age 30 gives progress 12 and the label "Age : 30". A
        // missing age reads as 0, is held at progress 0 and shows 18.
        ageBar.setProgress(Math.max(0, user.getInt("age") - 18));
        ageLabel.setText("Age : " + (ageBar.getProgress() + 18));
        // Gender 2 selects man; 1, any other value or a missing field selects woman.
        genderGroup.check(user.getInt("gender") == 2 ? R.id.genderMan : R.id.genderWoman);
        for (int i = 0; i < PHOTO_FIELDS.length; i++) {
            ParseFile file = user.getParseFile(PHOTO_FIELDS[i]);
            // Empty photo fields are skipped, so those slots keep the layout's image.
            if (file != null) {
                file.getDataInBackground(new PhotoLoadCallback(this, slots[i]));
            }
        }
    }

    void openPhotoPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for this request that carries a content URI is saved; a cancelled
        // pick changes nothing.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            savePhoto(data.getData());
        }
    }

    private void savePhoto(Uri uri) {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        // Covers both an unreadable stream and data BitmapFactory cannot decode; nothing is shown
        // or uploaded then.
        if (bitmap == null) {
            Toast.makeText(this, "Could not read that picture", Toast.LENGTH_SHORT).show();
            return;
        }
        slots[selectedSlot].setImageBitmap(bitmap);
        progressDialog.show();
        try {
            // The profile picture is stored twice, at 800 and 150 pixels on the longer side, under
            // dpLarge and dpSmall. Every other slot gets one 800-pixel copy under its own field.
            if (selectedSlot == 0) {
                File large = compress(bitmap, 800, "dpLarge.jpg");
                File small = compress(bitmap, 150, "dpSmall.jpg");
                ParseFile dpLarge = new ParseFile(large);
                ParseFile dpSmall = new ParseFile(small);
                dpLarge.saveInBackground(new DeleteThenDismissCallback(this, large));
                dpSmall.saveInBackground(new DismissAndDeleteCallback(this, small));
                user.put("dpLarge", dpLarge);
                user.put("dpSmall", dpSmall);
                user.saveInBackground(new ProfileDismissCallback(this, large));
            } else {
                File photo = compress(bitmap, 800, PHOTO_FIELDS[selectedSlot] + ".jpg");
                ParseFile pic = new ParseFile(photo);
                pic.saveInBackground(new ProfilePhotoDeleteCallback(this, photo));
                user.put(PHOTO_FIELDS[selectedSlot], pic);
                user.saveInBackground(new ProfileUploadCallback(this, photo));
            }
        } catch (IOException e) {
            progressDialog.dismiss();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Writes the picture, at most maxSide pixels on its longer side, as a JPEG in the cache. */
    private File compress(Bitmap bitmap, int maxSide, String name) throws IOException {
        // Scale never exceeds 1, so small pictures are not enlarged. With maxSide 800, a 1600x1200
        // picture gets 0.5 and becomes 800x600. With maxSide 150 it gets 0.09375 and becomes
        // 150x113 after rounding. A 400x300 picture stays 400x300.
        float scale = Math.min(1f, maxSide / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Math.max keeps each side at least 1 pixel; a 3000x2 strip at maxSide 150 would otherwise
        // round its height to 0.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        // The names are fixed, so each pick overwrites the earlier cache file for the same field.
        File file = new File(getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
        }
        return file;
    }

    void saveProfile() {
        // The inverse of onCreate's mapping: progress 12 is saved as age 30.
        user.put("age", ageBar.getProgress() + 18);
        user.put("about", bioField.getText().toString());
        // Saved as 2 for man and 1 otherwise, the same coding onCreate reads.
        user.put("gender", genderGroup.getCheckedRadioButtonId() == R.id.genderMan ? 2 : 1);
        progressDialog.show();
        user.saveInBackground(new SaveProfileCallback(this));
    }
}
