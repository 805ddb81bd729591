/*
 * The app's start screen. It shows a layout with a splash view. If consent was stored on an
 * earlier start, React Native starts at once. Otherwise a consent dialog comes first: accepting
 * stores the choice through EldevelModule and starts React Native, and declining finishes the
 * activity. The splash view is toggled through the showSplash and hideSplash overrides, which JS
 * reaches through RNEldevel. getModuleName and getReactNativeHost tell BaseActivity which JS
 * module to run and which host to use; MainApplication owns that host.
 */
package com.eldevel.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.eldevel.reactnative.activity.BaseActivity;
import com.eldevel.reactnative.eldevel.EldevelModule;
import com.eldevel.reactnative.eldevel.EldevelReactNativeHost;

public class MainActivity extends BaseActivity {

    private View launchScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_main);
        // container is inherited from BaseActivity, and the React root view ends up inside it, so
        // it must be set before either branch below can call createReactNative.
        container = findViewById(com.eldevel.reactnative.R.id.layout_version_2);
        launchScreen = findViewById(R.id.launch_screen);
        if (EldevelModule.isAccepted(this)) {
            createReactNative();
        } else {
            showProtocol();
        }
    }

    /**
     * Asks for consent to the user agreement and privacy policy; declining closes the app.
     */
    private void showProtocol() {
        AppCompatDialog dialog = new AppCompatDialog(this, com.eldevel.reactnative.R.style.MyDialogStyle);
        dialog.setContentView(R.layout.dialog_protocol);
        dialog.setTitle(R.string.protocol_title);
        // A dialog that is not cancelable cannot be closed by Back or an outside touch, so the
        // user has to press one of the two buttons.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.protocol)).setText(R.string.protocol);
        dialog.findViewById(R.id.accept).setOnClickListener(v -> {
            dialog.dismiss();
            // Once consent is stored, every later onCreate takes the isAccepted branch and never
            // shows this dialog again.
            EldevelModule.setAccept(this, true);
            createReactNative();
        });
        dialog.findViewById(R.id.no_accept).setOnClickListener(v -> {
            dialog.dismiss();
            // Nothing is stored on decline, so the dialog appears again at the next start.
            finish();
        });
        dialog.show();
    }

    @Override
    public void showSplash() {
        // launchScreen is only assigned in onCreate, so this must not run before onCreate.
        launchScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSplash() {
        launchScreen.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    protected String getModuleName() {
        return "doctor";
    }

    @NonNull
    @Override
    protected EldevelReactNativeHost getReactNativeHost() {
        // The host is a final field of the application object, so it outlives this activity and is
        // shared by any recreated instance.
        return ((MainApplication) getApplication()).getReactNativeHost();
    }
}
