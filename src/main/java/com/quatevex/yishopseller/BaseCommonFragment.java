/*
 * Base page for the seller fragments. Navigation helpers build intents either for a named
 * activity, copying an optional bundle into its extras, or for GroupActivity, which receives the
 * page class and the bundle as two separate extras. Every confirm dialog ends in showConfirm; only
 * OK reports back, passing code, position (-1 when none was given) and the pressed button through
 * onActionResult, then onEventResult, then onTaskSuccess, so a subclass can override whichever
 * level suits it. onRefresh falls through to onReload, which does nothing by default.
 */
package com.quatevex.yishopseller;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopseller.Activity.GroupActivity;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ExtraKey;

/**
 * Base page of the seller screens: toasts, the network and camera checks, opening other screens
 * (GroupActivity hosts any page class given under KEY_DIRECTION with KEY_BUNDLE as its arguments)
 * and a confirm dialog whose code comes back in onActionResult.
 */
public abstract class BaseCommonFragment extends CommonFragment {

    /**
     * Called on back; true when the page handled it. By default the host closes.
     */
    public boolean closeActivity() {
        finish();
        return true;
    }

    public void showToast(String message) {
        AppUtils.showToast(getActivity(), message);
    }

    public boolean isNetworkConnected() {
        return AppUtils.isNetworkAvailable(getActivity());
    }

    /**
     * True when the camera may be used; otherwise asks for the permission.
     */
    public boolean checkCameraAvailable() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The fragment's own requestPermissions, so the answer arrives in this fragment's
        // onRequestPermissionsResult; this method returns false until the permission is granted.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
        return false;
    }

    public void onReload() {
    }

    public void onRefresh() {
        // Refresh and reload are the same action unless a subclass overrides onRefresh.
        onReload();
    }

    public void openGroup(Class<?> fragmentClass) {
        openGroupWithBundle(fragmentClass, null);
    }

    public void openGroupWithBundle(Class<?> fragmentClass, Bundle bundle) {
        startActivity(groupIntent(fragmentClass, bundle));
    }

    public void openGroupForResult(Class<?> fragmentClass, Bundle bundle, int requestCode) {
        startActivityForResult(groupIntent(fragmentClass, bundle), requestCode);
    }

    private Intent groupIntent(Class<?> fragmentClass, Bundle bundle) {
        Intent intent = new Intent(getActivity(), GroupActivity.class);
        // Class is Serializable, so the page class is carried as a serializable extra.
        intent.putExtra(ExtraKey.KEY_DIRECTION.getKey(), fragmentClass);
        // A null bundle is stored as a null extra.
        intent.putExtra(ExtraKey.KEY_BUNDLE.getKey(), bundle);
        return intent;
    }

    public void openActivity(Class<? extends Activity> activityClass) {
        openActivityWithBundle(activityClass, null);
    }

    public void openActivityWithBundle(Class<? extends Activity> activityClass, Bundle bundle) {
        Intent intent = new Intent(getActivity(), activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<? extends Activity> activityClass, int requestCode) {
        openActivityForResultWithBundle(activityClass, requestCode, null);
    }

    public void openActivityForResultWithBundle(Class<? extends Activity> activityClass, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Asks to confirm; on OK the code and position come back in onActionResult.
     */
    public void showConfirmDialog(int messageResId, int code) {
        // -1 marks a dialog that is not tied to a list position.
        showConfirm(messageResId, code, -1);
    }

    public void showConfirm(int messageResId, int code) {
        showConfirm(messageResId, code, -1);
    }

    public void showConfirmDialogWithPosition(int messageResId, int code, int position) {
        showConfirm(messageResId, code, position);
    }

    public void showItemConfirmDialog(int messageResId, int code, int position) {
        showConfirm(messageResId, code, position);
    }

    public void showConfirm(int messageResId, final int code, final int position) {
        new AlertDialog.Builder(getActivity())
                .setMessage(messageResId)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is DialogInterface.BUTTON_POSITIVE here, since only the OK button
                        // has this listener.
                        onActionResult(code, position, which);
                    }
                }).show();
    }

    public void onActionResult(int code, int position, int id) {
        // Each default level hands the same values on unchanged; an override that skips super
        // stops the chain there.
        onEventResult(code, position, id);
    }

    public void onEventResult(int code, int position, int id) {
        onTaskSuccess(code, position, id);
    }

    /**
     * No-op unless a subclass overrides it.
     */
    public void onTaskSuccess(int code, int position, int id) {
    }
}
