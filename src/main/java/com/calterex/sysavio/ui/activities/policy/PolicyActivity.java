/*
 * Shows the privacy policy page in a WebView beneath a toolbar whose up arrow acts as back.
 * onCreate inflates the layout and blanks the action bar title in favour of tvToolbarTitle. It
 * then configures the WebView, with JavaScript off, a plain WebChromeClient and a
 * BlankWebViewClient, before loading the page, so the settings apply to that load.
 */
package com.calterex.sysavio.ui.activities.policy;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.di.ViewIds;
import app.webview.BlankWebViewClient;

import com.calterex.sysavio.R;

import java.util.HashMap;

import z.p.c.i;

public final class PolicyActivity extends AppCompatActivity {
  // Lazily filled cache of views looked up by id
  public HashMap viewCache;

  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_policy);
    setSupportActionBar((Toolbar) findCachedViewById(ViewIds.toolbarPolicy));
    final androidx.appcompat.app.ActionBar supportActionBar=getSupportActionBar();
    if(supportActionBar!=null){
      supportActionBar.setTitle("");
      supportActionBar.setDisplayHomeAsUpEnabled(true);
      supportActionBar.setDisplayShowHomeEnabled(true);
    }
    TextView titleView=(TextView) findCachedViewById(ViewIds.tvToolbarTitle);
    i.a(titleView, "tvToolbarTitle");
    titleView.setText("Privacy Policy");

    // After the first lookup, every wvPolicy lookup returns the same cached view, so all three
    // settings below land on one WebView.
    WebView settingsView=(WebView) findCachedViewById(ViewIds.wvPolicy);
    i.a(settingsView, "wvPolicy");
    WebSettings settings=settingsView.getSettings();
    i.a(settings, "wvPolicy.settings");
    settings.setJavaScriptEnabled(false);
    WebView chromeClientView=(WebView) findCachedViewById(ViewIds.wvPolicy);
    i.a(chromeClientView, "wvPolicy");
    chromeClientView.setWebChromeClient(new WebChromeClient());
    WebView webViewClientView=(WebView) findCachedViewById(ViewIds.wvPolicy);
    i.a(webViewClientView, "wvPolicy");
    webViewClientView.setWebViewClient(new BlankWebViewClient());

    ((WebView) findCachedViewById(ViewIds.wvPolicy)).loadUrl("https://privacy.example/privacy-policy.html");

  }

  /**
   * Finds a view once and serves it from viewCache afterwards. An id that resolves to null is
   * stored as null, so it is looked up again next time.
   */
  public View findCachedViewById(int id){
    if(viewCache==null){
      viewCache=new HashMap<>();
    }
    View view=(View) viewCache.get(id);
    if(view==null){
      view=findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item){
    // The up arrow arrives as android.R.id.home and is treated as a back press; returning true
    // consumes the event.
    if(item!=null && item.getItemId()==android.R.id.home){
      this.onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
