/*
 * Runs a camera code scanner through CodeScanner and routes decoded results and errors to
 * ScanCallback. Camera permission is checked at creation and requested if missing. The preview
 * starts in onResume, or in the permission result once the permission is granted, and the camera
 * is released in onPause. An explanatory dialog appears only the first time, tracked by a flag in
 * shared preferences.
 */
package com.valdeno;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.budiyev.android.codescanner.CodeScanner;
import com.halool.R;

import common.ScanCallback;
import compat.BaseActivity;

public class CodeScannerActivity extends BaseActivity {

    public boolean permissionGranted;

    public CodeScanner scanner;
    public static final int DEFAULT_FLAG = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_scanner);
        scanner = new CodeScanner(this, findViewById(R.id.scanner));
        // The same callback class is told apart by its second argument: 0 for decoded codes, 1 for
        // scanner errors.
        scanner.setDecodeCallback(new ScanCallback(this, 0));
        scanner.setErrorCallback(new ScanCallback(this, 1));

        // Before Android M permissions are granted at install time, so only newer versions need
        // this runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionGranted = false;
            // Request code 10 must match the check in onRequestPermissionsResult.
            requestPermissions(new String[] {Manifest.permission.CAMERA}, 10);
        } else {
            permissionGranted = true;
        }

        // We need to know if the dialog has already been shown or not
        SharedPreferences sharedPref = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

// if first time the dialog has never been shown then...
        boolean dialogShown = sharedPref.getBoolean("dialogShown", false);

        if (!dialogShown) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("السماح لتطبيق حلول باستخدام الكمره");
            builder.setMessage("يتطلب برنامج حلول تصريح استخدام الكمره لتمكين ميزة الوصول الى الدرس " +
                    " من خلال قراءة الكود الرقمي في الكتاب تساعدك هذه الخدمة الى الوصول مباشرة للدرس" +
                    "  ");
            builder.setPositiveButton("حسنا فهمت", null);

            builder.show();

            // The flag is stored as soon as the dialog is shown, not when it is dismissed; commit
            // writes it synchronously.
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("dialogShown", true);
            editor.commit();
        }

    }

    @Override
    public void onPause() {
        // Frees the camera before the activity leaves the foreground; onResume starts the preview
        // again if permission is held.
        scanner.releaseResources();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            // An empty result array, as when the request is interrupted, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true;
                scanner.startPreview();
            } else {
                permissionGranted = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissionGranted) {
            scanner.startPreview();
        }
    }
}
