/*
 * Lets the signed-in user edit their profile name, email and picture. It reads the stored user,
 * which is kept as JSON under "pref_user", and fills the name and email fields. For the picture it
 * shows a locally cached file if one exists and otherwise loads the picture URL with Picasso. A
 * picture change runs in this order: an optional camera-permission request, the image picker, an
 * optional storage-permission request, then the crop activity. The crop result ends up in
 * profileBitmap and encodedImage, and the Save menu item launches UpdateProfileCoroutine on this
 * activity's coroutine scope. Dependencies come lazily from Kodein through the delegated property
 * references.
 */
package com.calterex.sysavio.ui.activities.profile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.calterex.sysavio.R;
import com.calterex.sysavio.data.db.model.User;
import app.delegates.PreferenceStore;
import app.delegates.ToastHelper;
import app.base.CoroutineScopeActivity;
import app.gps.viewmodel.GpsViewModel;
import app.gps.viewmodel.GpsViewModelFactory;
import app.gps.viewmodel.UpdateProfileCoroutine;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

import s.a.a.o0.c;

public final class EditProfileActivity extends CoroutineScopeActivity implements KodeinAware {
    /**
     * Pick results are only handled under this value, so it has to equal the request code the
     * cropper's picker uses.
     */
    private static final int PICK_IMAGE_REQ_CODE = 200;
    /**
     * Each permission request has its own code so onRequestPermissionsResult can resume the right
     * step: 201 resumes cropping and 2011 reopens the picker.
     */
    private static final int STORAGE_REQ_PERMISSION = 201;
    private static final int IMAGE_REQ_PERMISSION = 2011;

    // Property references handed to the Kodein delegates
    public static final KProperty[] delegatedProperties;
    /**
     * Assigned in onCreate and null before it runs.
     */
    public GpsViewModel viewModel;
    /**
     * Holds the picked URI only while the storage permission is pending, so startCrop can use it
     * once permission is granted.
     */
    public Uri mCropImageUri;
    /**
     * Stays null until a crop succeeds; saveProfilePicture writes whatever it holds.
     */
    public Bitmap profileBitmap;
    /**
     * Set by onCreateOptionsMenu and read through menuItemOf.
     */
    public MenuItem menuItem;
    /**
     * Created on the first findCachedViewById call and maps each view id to the view found for it.
     */
    public HashMap<Integer, View> viewCache;
    public final Lazy kodein;
    public final Lazy editProfileViewModelFactory;
    public final Lazy<PreferenceStore> sharedPref;
    public final Lazy ts;
    /**
     * Holds the Base64 text of the cropped image as PNG; it is an empty string until a crop
     * succeeds.
     */
    public String encodedImage;
    public final Lazy<Gson> gson;
    public final Lazy<User> user;
    public final Lazy<Bitmap> profilePicture;

    static {
        // Only indexes 1 to 3 are passed to the delegates in the constructor; kodein is built with
        // a plain lazy.
        KProperty[] properties = new KProperty[4];
        PropertyReference1Impl kodeinProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(EditProfileActivity.class), "kodein",
                "getKodein()Lorg/kodein/di/Kodein;");
        Reflection.property1(kodeinProperty);
        properties[0] = kodeinProperty;
        PropertyReference1Impl factoryProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(EditProfileActivity.class), "editProfileViewModelFactory",
                "getEditProfileViewModelFactory()Lcom/calterex/sysavio/ui/activities/profile/EditProfileViewModelFactory;");
        Reflection.property1(factoryProperty);
        properties[1] = factoryProperty;
        PropertyReference1Impl sharedPrefProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(EditProfileActivity.class), "sharedPref",
                "getSharedPref()Lcom/calterex/sysavio/internal/SharedPref;");
        Reflection.property1(sharedPrefProperty);
        properties[2] = sharedPrefProperty;
        PropertyReference1Impl tsProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(EditProfileActivity.class), "ts",
                "getTs()Lcom/calterex/sysavio/internal/ToastMe;");
        Reflection.property1(tsProperty);
        properties[3] = tsProperty;
        delegatedProperties = properties;
    }

    public EditProfileActivity() {
        kodein = LazyKt.lazy(new c(this));
        // Each delegate resolves its binding by the type token and is tied to the property
        // reference at the matching index.
        editProfileViewModelFactory = a0.j0.d_2.a(this, s.a.a.a.a(new EditProfileViewModelFactoryToken()), null)
                .a(this, delegatedProperties[1]);
        sharedPref = a0.j0.d_2.a(this, s.a.a.a.a(new SharedPrefToken()), null).a(this, delegatedProperties[2]);
        ts = a0.j0.d_2.a(this, s.a.a.a.a(new ToastMeToken()), null).a(this, delegatedProperties[3]);
        encodedImage = "";
        gson = LazyKt.lazy(GsonFactory.INSTANCE);
        // Parsed on first access; a missing key yields an empty string, which Gson turns into a
        // null User.
        user = LazyKt.lazy(() -> {
            String json = ((PreferenceStore) sharedPref.getValue()).getString("pref_user", "");
            return gson.getValue().fromJson(json, User.class);
        });
        // Locally cached copy of the profile picture, stored under the last path segment of its URL
        profilePicture = LazyKt.lazy(() -> {
            // Any failure, such as a missing file or a null URL, makes this return null, which
            // sends onCreate to the Picasso fallback.
            try {
                Context context = getApplicationContext();
                String url = userOf(EditProfileActivity.this).getProfilePicture();
                // For example, "img/users/42.png" becomes "42.png"; a URL with no slash gives -1 +
                // 1 = 0 and keeps the whole string.
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                try (FileInputStream inputStream = context.openFileInput(fileName)) {
                    return BitmapFactory.decodeStream(inputStream);
                }
            } catch (Exception e) {
                return null;
            }
        });
    }

    /**
     * Writes to the same private file name that profilePicture reads, so a later visit can show
     * the picture without a download.
     */
    public static final void saveProfilePicture(EditProfileActivity activity, User user) {
        try {
            String url = user.getProfilePicture();
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            Log.d("EditProfileActivity", fileName);
            try (FileOutputStream fileOutputStream =
                         activity.getApplicationContext().openFileOutput(fileName, Context.MODE_PRIVATE)) {
                Bitmap bitmap = activity.profileBitmap;
                // When no crop has happened, no image data is written.
                if (bitmap != null) {
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                }
            }
        } catch (Exception e) {
            // Any failure is only logged, including a null picture URL or an I/O error.
            Log.d("EditProfileActivity", "file not found");
        }
    }

    public static final void onEditPictureClicked(EditProfileActivity activity) {
        // When the cropper reports that camera permission must be asked for explicitly, the picker
        // waits for that grant.
        if (CropImage.isExplicitCameraPermissionRequired(activity)) {
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, IMAGE_REQ_PERMISSION);
        } else {
            CropImage.startPickImageActivity(activity);
        }
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return s.a.a.b.c;
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQ_CODE && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            // If the URI needs read-storage permission, the URI is saved and cropping is put off
            // until the grant arrives.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                mCropImageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_REQ_PERMISSION);
            } else {
                startCrop(imageUri);
            }
        }
        // The data Intent can be null, so result is only read from it when it is present.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result;
            if (data != null) {
                result = (CropImage.ActivityResult) data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT);
            } else {
                result = null;
            }
            // Only a successful crop replaces the bitmap, the shown image and encodedImage.
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    profileBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                    CircleImageView profilePicView = (CircleImageView) findCachedViewById(R.id.ivEditProfilePic);
                    Bitmap bitmap = Objects.requireNonNull(profileBitmap);
                    profilePicView.setImageBitmap(bitmap);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    // Base64.DEFAULT inserts line breaks into the output.
                    encodedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
                } catch (IOException ie) {
                    Log.d("onActivityResult", "onActivityResult: IOException: " + ie.getLocalizedMessage());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        GpsViewModelFactory factory = (GpsViewModelFactory) editProfileViewModelFactory.getValue();
        // The ViewModelProvider keeps the same GpsViewModel across configuration changes of this
        // activity.
        viewModel = new ViewModelProvider(this, factory).get(GpsViewModel.class);
        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbarEditProfile));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Blanks the title and shows the up arrow, which onOptionsItemSelected handles as
            // back.
            supportActionBar.setTitle("");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        findCachedViewById(R.id.ivEditProfileEdit).setOnClickListener(view -> onEditPictureClicked(this));
        ((TextInputEditText) findCachedViewById(R.id.etEditProfileName)).setText(getCurrentUser().getName());
        ((TextInputEditText) findCachedViewById(R.id.etEditProfileEmail)).setText(getCurrentUser().getEmail());
        // The lazy reads the cached file once, so the second getValue returns the same bitmap
        // without reading disk again.
        if (profilePicture.getValue() != null) {
            ((CircleImageView) findCachedViewById(R.id.ivEditProfilePic)).setImageBitmap(profilePicture.getValue());
        } else {
            // Shows ic_auth_logo while the network load runs and when it fails.
            Picasso.get().load(getCurrentUser().getProfilePicture())
                    .placeholder(R.drawable.ic_auth_logo)
                    .error(R.drawable.ic_auth_logo)
                    .into((CircleImageView) findCachedViewById(R.id.ivEditProfilePic), null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item != null && item.getItemId() == R.id.actionSave) {
            // This activity is the coroutine scope, so the update runs asynchronously and the
            // method returns true at once.
            BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> new UpdateProfileCoroutine(this).update((kotlin.coroutines.Continuation) cont));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == IMAGE_REQ_PERMISSION) {
            // An empty grantResults, which arrives when the request is interrupted, is treated as
            // a denial.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.startPickImageActivity(this);
            } else {
                getTs().toast("Cancelling, required permissions are not granted");
            }
        }
        if (requestCode == STORAGE_REQ_PERMISSION) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Continues with the URI saved in onActivityResult.
                startCrop(mCropImageUri);
            } else {
                getTs().toast("Cancelling, required permissions are not granted");
            }
        }
    }

    public final void startCrop(Uri uri) {
        CropImageOptions opts = new CropImageOptions();
        opts.guidelines = CropImageView.Guidelines.ON;
        // validate checks the options before they are put into the bundle.
        opts.validate();
        opts.validate();
        Intent intent = new Intent();
        intent.setClass(this, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, uri);
        bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, opts);
        intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
        // This request code routes the crop result back to the second branch of onActivityResult.
        startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }

    public static final MenuItem menuItemOf(EditProfileActivity activity) {
        return activity.menuItem;
    }

    public static final User userOf(EditProfileActivity activity) {
        return activity.getCurrentUser();
    }

    /**
     * Saves repeated findViewById calls; an id missing from the layout stores null, so every later
     * call searches again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public Kodein getKodein() {
        return (Kodein) kodein.getValue();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // With no trigger, each Kodein-delegated value is resolved on its first access.
        return null;
    }

    public final ToastHelper getTs() {
        return (ToastHelper) ts.getValue();
    }

    public final User getCurrentUser() {
        // The first call parses the stored JSON, and later calls return that same User.
        return user.getValue();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save, menu);
        MenuItem item;
        if (menu != null) {
            item = menu.findItem(R.id.actionSave);
        } else {
            item = null;
        }
        // Throws if the menu is null or lacks actionSave, so the save menu must contain that item.
        menuItem = Objects.requireNonNull(item);
        return true;
    }
}
