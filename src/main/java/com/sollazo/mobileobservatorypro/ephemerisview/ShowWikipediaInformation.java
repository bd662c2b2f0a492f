/*
 * Shows the Wikipedia article for the selected celestial object in an embedded WebView with back,
 * forward and home buttons. createView inflates the dialog layout and wires the buttons to the
 * WebView history. It then builds the mobile Wikipedia address from the current language and the
 * object's catalog name, and installs a chrome client that drives the progress bar and a view
 * client that limits navigation. The url and linkOpened fields are shared between createView and
 * those callbacks, so createView must run before any button or callback fires.
 */
package com.sollazo.mobileobservatorypro.ephemerisview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.draw.TipOfTheDayDialogFragment;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.tools.LanguageSetting;

import me.drakeet.support.toast.ToastCompat;

public class ShowWikipediaInformation extends
		InformationBehavior {

	public View rootView;
	public WebView webView;
	public ProgressBar progressBar;

	public String url;
	public boolean linkOpened = false;

	public ShowWikipediaInformation(Context context, CelestialObject selectedObject,
			ShowWikipediaInformationCalculator database, ObservationStateModel stateModel,
			boolean paywallFree) {
		super(context, selectedObject, stateModel, paywallFree);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "InlinedApi" })
	@Override
	public View createView(Context context) {
		rootView = LayoutInflater.from(context).inflate(
				R.layout.dialog_webview, null, false);

		webView = (WebView) rootView.findViewById(R.id.webView);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

		final ImageView imageViewBack = (ImageView) rootView
				.findViewById(R.id.imageViewBack);
		final ImageView imageViewForward = (ImageView) rootView
				.findViewById(R.id.imageViewForward);
		final ImageView imageViewHome = (ImageView) rootView
				.findViewById(R.id.imageViewHome);

		// Reset for every new view, so a freshly created page may follow one link again before the
		// view client blocks further navigation.
		linkOpened = false;

		imageViewBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				webView.goBack();
			}
		});

		imageViewForward.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				webView.goForward();
			}
		});

		imageViewHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Reads the url field at click time, so it sees the address assigned further down
				// in this method.
				webView.loadUrl(url);
			}
		});

		progressBar.setVisibility(View.GONE);

		// The language code becomes the subdomain of the mobile Wikipedia host and the catalog
		// name becomes the article path.
		url = "https://" + LanguageSetting.currentLanguage
				+ ".m.wikipedia.org/wiki/"
				+ celestialObject.getCatalogName(context);

		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				// Made visible on every progress step and hidden again once loading reports 100
				// percent.
				progressBar.setVisibility(View.VISIBLE);
				progressBar.setProgress(newProgress);
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
					Bundle viewState = new Bundle();
					view.saveState(viewState);
				}
			}
		});

		webView.setWebViewClient(new WebViewClient() {
			// Only the first link is followed; every later navigation is swallowed
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true always keeps the WebView from navigating on its own, so the page
				// changes only through this loadUrl call or the buttons.
				if (!linkOpened) {
					view.loadUrl(url);
					linkOpened = true;
				}
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// The outer class's context is used for the toast because the callback only
				// receives the WebView.
				ToastCompat.makeText(ShowWikipediaInformation.this.context, "Failure! " + description,
						Toast.LENGTH_SHORT)
						.show();
			}
		});

		WebSettings webSettings = webView.getSettings();

		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(true);

		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);

		progressBar.setVisibility(View.VISIBLE);

		// The tip tagged LINKS_DISABLED explains why taps on links stop working; the cast requires
		// the stored context to be an AppCompatActivity.
		TipOfTheDayDialogFragment frag = TipOfTheDayDialogFragment.newInstance(
				R.string.EmptyString, R.string.LinksDisabled, "LINKS_DISABLED");
		frag.showTip(((AppCompatActivity) this.context).getSupportFragmentManager(),
				"LINKS_DISABLED", this.context, "LINKS_DISABLED");

		// Restoring needs both a non-null saved bundle and the webViewSaved flag; otherwise the
		// article is loaded fresh from the built address.
		if (stateModel.savedState != null && stateModel.webViewSaved) {
			webView.restoreState(stateModel.savedState);
		} else {
			webView.loadUrl(url);

		}
		return rootView;
	}

}
