/*
 * Shows a solar image whose source is picked from a spinner of eight SunSource entries, and opens
 * the current image in a full-screen zoomable dialog when tapped. The constructor inflates the
 * layout, restores the last chosen spinner position from default shared preferences, and then has
 * a SunImageLoader fetch an image, decoding the returned file into the image view. The
 * constructor, the spinner listener and the tap handler all share that one loader. Each selection
 * writes the new source into the loader, saves the position and reloads. A tap asks the same
 * loader for a full-screen image of whatever source it holds at that moment.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.jsibbold.zoomage.ZoomageView;
import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.SunSource;
import com.sollazo.mobileobservatorypro.interfaces.ViewResize;
import com.sollazo.mobileobservatorypro.tools.SunSourceAdapter;

public class SunImageView extends AbstractObjectImageView {
    public final ImageView objectImageView;
    public final Spinner passbandSpinner;
    /**
     * Its sunSource field decides which image every later load fetches, so whoever changes the
     * source must set it here before calling a load method.
     */
    public final SunImageLoader imageLoader;


    /**
     * Any layout passed to the longer constructors must contain imageViewObject, spinnerPassband
     * and imageViewMagnify, because they are looked up by id and used at once.
     */
    public SunImageView(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.sun_image_view, 0);
    }

    public SunImageView(Context context, AttributeSet attrs, int layout) {
        this(context, attrs, layout, 0);
    }

    public SunImageView(final Context context, AttributeSet attrs, int layout, int defStyle) {
        super(context, attrs);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(layout, this);

        objectImageView = findViewById(R.id.imageViewObject);
        passbandSpinner = findViewById(R.id.spinnerPassband);

        // The order of this array defines the saved "SunImageSource" integer: position 0 is
        // SDOVisible and position 6 is SunspotDiagram. Inserting or reordering entries therefore
        // changes which source a stored index restores.
        SunSource[] objects = new SunSource[]{
                SunSource.SDOVisible,
                SunSource.SDOPassband1,
                SunSource.SDOPassband2,
                SunSource.SDOPassband3,
                SunSource.SDOPassband4,
                SunSource.SDOPassband5,
                SunSource.SunspotDiagram,
                SunSource.XRayDiagram
        };

        ArrayAdapter<SunSource> adapterPassband = new SunSourceAdapter(context, R.layout.drop_down_menu_item_filters, R.id.itemText, objects);
        adapterPassband.setDropDownViewResource(R.layout.drop_down_menu_item_filters);
        passbandSpinner.setAdapter(adapterPassband);
        passbandSpinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
        // Falls back to 0 when nothing has been saved yet; an index the spinner rejects by
        // throwing also lands on the first entry.
        int source = PreferenceManager.getDefaultSharedPreferences(context).getInt("SunImageSource", 0);
        try {
            passbandSpinner.setSelection(source);
        } catch (Exception e) {
            passbandSpinner.setSelection(0);
        }

        imageLoader = new SunImageLoader(context);
        // The loader must know its source before the first load, so the spinner's current item is
        // copied into it here instead of waiting for a selection callback.
        imageLoader.sunSource = (SunSource) passbandSpinner.getSelectedItem();
        imageLoader.loadSunImage(false, new SunImageLoader.UpdateImageListener() {
            @Override
            public void onImageLoaded(String filePath) {
                // A null path means no image was delivered, and the view keeps whatever it showed
                // before.
                if (filePath != null) {
                    BitmapDrawable obj = new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(filePath));
                    objectImageView.setImageDrawable(obj);
                }
            }
        });

        ViewResize viewResize = new ViewResize(context, objectImageView, findViewById(R.id.imageViewMagnify), "PreferenceSunImageSize");
        viewResize.widthRatio = 1f;
        viewResize.apply();

        objectImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                imageLoader.loadFullScreenImage(new SunImageLoader.UpdateImageListener() {
                    @Override
                    public void onImageLoaded(String filePath) {
                        if (filePath != null) {
                            // The title and subtitle come from the source the loader holds when
                            // the image arrives, which can differ from the one at tap time if the
                            // spinner changed in between.
                            SunSource sunSource = imageLoader.sunSource;
                            int titleResourceId = sunSource.titleResId;
                            int subTitleResourceId = sunSource.subTitleResId;

                            String title = context.getString(titleResourceId);
                            String subTitle = context.getString(subTitleResourceId);

                            // The cast requires the view's context to be an Activity; any other
                            // kind of context throws ClassCastException here.
                            final Activity activity = (Activity) context;
                            // The current flags and navigation bar colour are captured before the
                            // window goes full screen, so the dismiss listener can put them back.
                            final int oldWindowFlags = activity.getWindow().getAttributes().flags;
                            final int oldNavigationBarColor = activity.getWindow().getNavigationBarColor();
                            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            activity.getWindow().setNavigationBarColor(Color.BLACK);

                            LayoutInflater layoutInflater = LayoutInflater.from(context);
                            View view = layoutInflater.inflate(R.layout.image_activity, null, false);
                            ((TextView) view.findViewById(R.id.textViewTitle)).setText(title);
                            // The image already exists on disk when this callback runs, so the
                            // dialog's progress bar is hidden from the start.
                            view.findViewById(R.id.progressBar).setVisibility(View.GONE);
                            if (subTitle != null) {
                                ((TextView) view.findViewById(R.id.textViewSubTitle)).setVisibility(View.VISIBLE);
                                ((TextView) view.findViewById(R.id.textViewSubTitle)).setText(subTitle);
                            }
                            Dialog builder = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            builder.setCancelable(true);
                            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    // The mask limits the restore to the fullscreen and
                                    // system-bar-background bits, leaving other window flags as
                                    // they are. For example, if fullscreen was off before the tap,
                                    // it is cleared again here.
                                    activity.getWindow().setFlags(oldWindowFlags, WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                    activity.getWindow().setNavigationBarColor(oldNavigationBarColor);
                                }
                            });
                            ZoomageView imageView = view.findViewById(R.id.myZoomageView);
                            int imageRessourcenId = context.getResources().getIdentifier(filePath, "drawable", context.getPackageName());
                            imageView.setImageResource(imageRessourcenId);
                            builder.setContentView(view);
                            builder.show();
                        }
                    }
                });
            }
        });
    }

    @Override
    public ImageView getIvObject() {
        return objectImageView;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        objectImageView.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        objectImageView.setImageResource(resId);
    }

    /**
     * Here pos is the spinner position, which is also the index into the constructor's source
     * array.
     */
    public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(android.widget.AdapterView<?> adapterView, View view, int pos, long id) {
            // The loader is updated before the reload so that loadSunImage fetches the newly
            // picked source.
            imageLoader.sunSource = (SunSource) passbandSpinner.getSelectedItem();

            // The constructor reads this stored position back the next time the view is created.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext()).edit();
            editor.putInt("SunImageSource", pos);
            editor.apply();

            imageLoader.loadSunImage(false, new SunImageLoader.UpdateImageListener() {
                @Override
                public void onImageLoaded(String filePath) {
                    if (filePath != null) {
                        BitmapDrawable obj = new BitmapDrawable(getContext().getApplicationContext().getResources(), BitmapFactory.decodeFile(filePath));
                        objectImageView.setImageDrawable(obj);
                    }
                }
            });

        }

        /**
         * Nothing to do: the loader keeps its previous source and image.
         */
        @Override
        public void onNothingSelected(android.widget.AdapterView<?> adapterView) {
        }
    }
}
