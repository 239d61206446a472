/*
 * Asks the user to accept the terms, returns the choice to the caller as a result code, and
 * closes.
 */
package ttt.htong.mngr;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Shows the terms of use. Accept returns LoginActivity.LA_RCODE_TERMSOFUSE_SUC, decline
 * LA_RCODE_TERMSOFUSE_FAIL; LoginActivity exits on anything but acceptance.
 */
public class TermsofuseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termsofuse);

        findViewById(R.id.terms_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(LoginActivity.LA_RCODE_TERMSOFUSE_SUC);
                finish();
            }
        });
        findViewById(R.id.terms_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving with back sets neither code, so the caller gets RESULT_CANCELED.
                setResult(LoginActivity.LA_RCODE_TERMSOFUSE_FAIL);
                finish();
            }
        });
    }
}
