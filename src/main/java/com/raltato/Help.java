/*
 * Full-screen activity that shows the game rules as a bundled HTML page in a WebView, choosing the
 * Spanish or English page from the language string resource.
 */
package com.raltato;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

public class Help extends Activity {
	
	WebView mWebView;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the no-title feature to be requested before setContentView, or it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.web);
        mWebView = (WebView) findViewById(R.id.webview);        
        WebView.enablePlatformNotifications();
        String url;
        
        // Any language value other than exactly "Español" falls back to the English rules.
        if (getString(R.string.language).equals("Español"))
        	url = "file:///android_asset/html/Rules_es.html";
        else
        	url = "file:///android_asset/html/Rules_en.html";
                
        mWebView.loadUrl(url);
        
        
    }
	
	
	
	
}
