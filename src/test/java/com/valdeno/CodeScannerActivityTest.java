package com.valdeno;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import common.ScanCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CodeScannerActivityTest {

    private static CodeScannerActivity granted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.setupActivity(CodeScannerActivity.class);
    }

    @Test
    public void asksForTheCameraAndPreviewsOnlyOnAGrant() {
        ActivityController<CodeScannerActivity> controller = Robolectric.buildActivity(CodeScannerActivity.class).setup();
        CodeScannerActivity activity = controller.get();
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(activity.scanner.camera);
        activity.onRequestPermissionsResult(10, new String[] {Manifest.permission.CAMERA}, new int[0]);
        activity.onRequestPermissionsResult(10, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(activity.scanner.camera);
        activity.onRequestPermissionsResult(10, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        Camera camera = activity.scanner.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        controller.resume();
        assertTrue(shadowOf(activity.scanner.camera).isPreviewing());
    }

    @Test
    public void explainsTheCameraOnTheFirstRunOnly() {
        granted();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        granted();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aScannedCodeOpensItsLessonAndAnErrorIsTold() throws Exception {
        CodeScannerActivity activity = granted();
        Camera.Size size = activity.scanner.camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode("https://example.com/lessons/7", BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int i = 0; i < size.width * size.height; i++) {
            frame[i] = code.get(i % size.width, i / size.width) ? 0 : (byte) 255;
        }
        shadowOf(activity.scanner.camera).invokePreviewCallback(frame);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/lessons/7", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        new ScanCallback(activity, 1).onError(new RuntimeException("camera busy"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("camera busy"));
    }
}
