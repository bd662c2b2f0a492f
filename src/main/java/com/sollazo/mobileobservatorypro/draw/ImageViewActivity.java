/*
 * Full-screen, zoomable viewer for one image chosen by the launching intent's extras. The image is
 * either a solar image source (SunSource) fetched by SunImageLoader, or a celestial object given
 * by "CelestialObjectID" at a DatePosition. onCreate applies the language preference and sets up
 * the title views, then takes one of the two branches. For an object of kind 0 it first shows a
 * drawn image, while a download of the SDOVisible image runs and replaces it when done. The
 * activity finishes itself when the object cannot be created or cannot be shown.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.jsibbold.zoomage.ZoomageView;
import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.astronomy.SunSource;
import com.sollazo.mobileobservatorypro.tools.BitmapLoader;
import com.sollazo.mobileobservatorypro.tools.LanguageSetting;

import java.util.Locale;

import timber.log.Timber;

public class ImageViewActivity extends AppCompatActivity {

    /**
     * Set only in the object branch of onCreate; while it is null, loadBitmap returns null.
     */
    private CelestialObject celestialObject = null;
    private DatePosition datePosition = null;
    private SunSource sunSource = null;
    /**
     * Last downloaded image, decoded in the load callbacks; loadBitmap reuses it for kind 0.
     */
    private Bitmap bitmap;
    private ZoomageView zoomageView;
    private ProgressBar progressBar;

    /**
     * Picks the image by kind: no object gives null; kind 0 reuses a finished download; kinds up
     * to 9 are drawn at 1000 by 1000 pixels; higher kinds decode the resource id from getLevel. A
     * kind 0 object with no download yet falls through to drawing, since 0 is at most 9.
     */
    private Bitmap loadBitmap(final DatePosition datePosition) {
        if (this.celestialObject == null) {
            return null;
        } else if (this.bitmap != null && Integer.valueOf(this.celestialObject.getKind()).equals(0)) {
            return this.bitmap;
        } else if (this.celestialObject.getKind() <= 9) {
            return this.celestialObject.createImage(this, datePosition, null, null, 1000, 1000, 0.0f, false);
        } else {
            return BitmapLoader.decodeResource(getResources(), this.celestialObject.getLevel(this, datePosition));
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.Forest forest = Timber.Forest;
        forest.tag("ImageViewActivity");
        forest.d("start");
        // The full-screen flag hides the status bar for the viewer.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setNavigationBarColor(Color.BLACK);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // "default" means the system language; any other stored value is used as the language code
        // for a new Locale.
        String currentLanguage = preferences.getString("preferenceLanguage", "default");
        if (currentLanguage.equals("default"))
            currentLanguage = Locale.getDefault().getLanguage();
        final Resources resources = getBaseContext().getResources();
        android.content.res.Configuration configuration = new android.content.res.Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(currentLanguage));
        // The configuration is updated before setContentView, so strings in the inflated layout
        // use the chosen language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        final Bundle bundle = this.getIntent().getExtras();
        setContentView(R.layout.image_activity);
        TextView textViewTitle = findViewById(R.id.textViewTitle);
        final TextView textViewSubTitle = findViewById(R.id.textViewSubTitle);
        this.zoomageView = findViewById(R.id.myZoomageView);
        // The image stays hidden until a bitmap is set; in the download paths the progress bar
        // shows while the download runs.
        this.zoomageView.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar);
        final TextView textViewImageInfoSubTitle = findViewById(R.id.textViewImageInfoSubTitle);
        final TextView textViewImageInfoTitle = findViewById(R.id.textViewImageInfoTitle);
        String celestialObjectID = null;
        this.datePosition = null;
        this.sunSource = null;
        // Without extras, the ID, position and source all stay null, and the object branch runs
        // with a null ID.
        if (bundle != null) {
            forest.tag("ImageViewActivity");
            forest.d("bundle");
            celestialObjectID = bundle.getString("CelestialObjectID");
            this.datePosition = bundle.getParcelable("DatePosition");
            this.sunSource = (SunSource)bundle.getSerializable("SunSource");
        }

        forest.tag("ImageViewActivity");
        forest.d("ok");
        if (this.sunSource != null) {
            textViewTitle.setText(this.sunSource.titleResId);
            textViewSubTitle.setText(this.sunSource.subTitleResId);
            this.progressBar.setVisibility(View.VISIBLE);
            SunImageLoader loader  = new SunImageLoader(this);
            // The loader is set up through its maxAgeHours and sunSource fields before
            // loadFullScreenImage is called.
            loader.maxAgeHours = sunSource.maxAge;
            loader.sunSource = this.sunSource;
            getApplicationContext();
            loader.loadFullScreenImage(new SunImageLoader.UpdateImageListener() {

                @Override
                public void onImageLoaded(String fileName) {
                    // A null file name leaves the progress bar showing and the image hidden.
                    if (fileName != null) {
                        Bitmap sunBitmap = BitmapFactory.decodeFile(fileName);
                        ImageViewActivity.this.bitmap = sunBitmap;
                        ImageViewActivity.this.zoomageView.setImageBitmap(ImageViewActivity.this.bitmap);
                        ImageViewActivity.this.zoomageView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            try {
                // A failure here is only printed; it leaves celestialObject null, which finishes
                // the activity below.
                this.celestialObject = CelestialObjectFactory.createCelestialObjectAtDate(this, celestialObjectID, this.datePosition);
            } catch (final Exception exception) {
                exception.printStackTrace();
            }
            if (this.celestialObject == null) {
                this.finish();
            } else {
                // Kind 0 with no download yet starts the SDOVisible download; the code below still
                // shows the drawn image now, and the callback later swaps in the photo and shows
                // credit lines for the source.
                if (Integer.valueOf(this.celestialObject.getKind()).equals(0) && this.bitmap == null) {
                    this.progressBar.setVisibility(View.VISIBLE);
                    SunImageLoader loader = new SunImageLoader(this);
                    SunSource solarCelestialObject = SunSource.SDOVisible;
                    loader.maxAgeHours = solarCelestialObject.maxAge;
                    loader.sunSource = solarCelestialObject;
                    getApplicationContext();
                    loader.loadFullScreenImage(new SunImageLoader.UpdateImageListener() {

                        @Override
                        public void onImageLoaded(String fileName) {
                            if (fileName != null) {
                                Bitmap sunBitmap = BitmapFactory.decodeFile(fileName);
                                ImageViewActivity.this.bitmap = sunBitmap;
                                ImageViewActivity.this.zoomageView.setImageBitmap(ImageViewActivity.this.bitmap);
                                ImageViewActivity.this.zoomageView.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                textViewImageInfoTitle.setVisibility(View.VISIBLE);
                                SunSource sunCelestialObject = SunSource.SDOVisible;
                                textViewImageInfoTitle.setText(sunCelestialObject.titleResId);
                                textViewImageInfoSubTitle.setVisibility(View.VISIBLE);
                                textViewImageInfoSubTitle.setText(sunCelestialObject.subTitleResId);
                            }
                        }
                    });
                }
                try {
                    // The language is set again before display names and descriptions are read.
                    LanguageSetting.setLanguageForActivity(this);
                    this.zoomageView.setImageBitmap(loadBitmap(this.datePosition));
                    this.zoomageView.setVisibility(View.VISIBLE);
                    textViewTitle.setText(this.celestialObject.getDisplayName(this));
                    String shortDescription = this.celestialObject.getShortDescription(this);
                    // The short description is rendered as HTML; when there is none, the subtitle
                    // line is hidden.
                    if (shortDescription != null) {
                        textViewSubTitle.setText(Html.fromHtml(shortDescription));
                    } else {
                        textViewSubTitle.setVisibility(View.GONE);
                    }
                } catch (final Exception exception) {
                    exception.printStackTrace();
                    this.finish();
                }
            }
        }
    }

}
