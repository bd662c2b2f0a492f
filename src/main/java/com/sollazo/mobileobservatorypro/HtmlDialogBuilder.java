/*
 * Shows a raw HTML resource in a WebView inside an AlertDialog hosted by a dialog fragment.
 * onCreateDialog reads the fragment arguments, loads the resource text with readHtmlFile, builds
 * the titled dialog with createAlertDialog, then wires the WebView, its navigation buttons and its
 * progress bar in initialiseDialog. The HTML string read once is reused each time the home button
 * is pressed or a non-file link is followed. The fragment is retained across configuration
 * changes, and onDestroyView keeps that retained dialog from closing when its view is torn down.
 */
package com.sollazo.mobileobservatorypro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.tools.MyDialogFragment;
import com.sollazo.mobileobservatorypro.tools.NightLayout;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Objects;

import me.drakeet.support.toast.ToastCompat;

public class HtmlDialogBuilder extends MyDialogFragment {

    /**
     * Cancelling runs no extra step here and does not call the parent class's handler.
     */
    @Override
    public final void onCancel(DialogInterface dialog)
    {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fragment, and with it its dialog, across activity
        // recreation; onDestroyView checks this flag.
        setRetainInstance(true);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState)
    {
        super.onCreateDialog(savedInstanceState);

        final String title;
        final int iconResourceId;
        final int htmlResourceId;

        // The arguments bundle must carry title, iconResId and htmlResId before the dialog is
        // created; a missing integer key reads as 0.
        title = getArguments().getString("title");
        iconResourceId = getArguments().getInt("iconResId");
        htmlResourceId = getArguments().getInt("htmlResId");

        final String file        = readHtmlFile(getContext(), htmlResourceId);
        final String data        = file;
        final AlertDialog dialog = createAlertDialog(iconResourceId, title);

        return initialiseDialog(dialog, data);
    }

    private String readHtmlFile(Context context, int htmlResId)
    {
        String data;

        try
        {
            // Reads the whole resource in 1024-character chunks: for a 2500-character file, read
            // returns 1024, 1024 and 452, then -1 ends the loop.
            final char[]        buffer = new char[1024];
            final StringBuilder out     = new StringBuilder();
            final Resources     res     = context.getResources();
            // Try-with-resources closes both the reader and the raw stream, also when a read
            // throws; the reader uses the platform default charset.
            try (final InputStream   in_s    = res.openRawResource(htmlResId);
                 final Reader        in      = new InputStreamReader(in_s))
            {
                for (;;)
                {
                    int rsz = in.read(buffer);

                    if (rsz < 0)
                        break;

                    out.append(buffer, 0, rsz);
                }
            }

            data = out.toString();
        }
        catch (Exception e)
        {
            // Any failure to open or read the resource leaves data null, and the fragment is then
            // dismissed.
            data = null;
        }

        if (data == null)
        {
            dismiss();
        }

        return data;
    }

    private AlertDialog createAlertDialog(int iconResourceId, String title)
    {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getContext(), R.style.MyDialogFragmentStyle);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setIcon(iconResourceId);

        // The Close button dismisses the whole fragment, not only the AlertDialog.
        builder.setPositiveButton(getContext().getString(R.string.Close), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int whichButton)
            {
                dismiss();
            }
        });

        return builder.create();
    }

    private Dialog initialiseDialog(AlertDialog dialog, String data)
    {
        // The layout is inflated with no parent because the AlertDialog takes it through setView
        // below.
        View  layout     = getActivity().getLayoutInflater().inflate(R.layout.dialog_webview, null);
        final WebView webView = layout.findViewById(R.id.webView);
        final ProgressBar progressBar = layout.findViewById(R.id.progressBar);

        ImageView back = layout.findViewById(R.id.imageViewBack);
        ImageView forward = layout.findViewById(R.id.imageViewForward);
        ImageView home = layout.findViewById(R.id.imageViewHome);

        // Back and forward walk the WebView's own history, while home reloads the original HTML
        // string with no base URL.
        back.setOnClickListener(view -> webView.goBack());

        forward.setOnClickListener(view -> webView.goForward());

        home.setOnClickListener(view -> webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null));

        progressBar.setVisibility(View.GONE);

        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onProgressChanged(WebView view, int progress)
            {
                // Each progress report shows the bar; at 100 the page is complete and the bar is
                // hidden again.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);

                if (progress == 100)
                {
                    progressBar.setVisibility(View.GONE);
                    view.saveState(new Bundle());
                }
            }

        });

        webView.setWebViewClient(new WebViewClient()
        {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error)
            {
                super.onReceivedError(view, request, error);
                // Load errors only produce a short toast with the error's description, and the
                // dialog stays open.
                ToastCompat.makeText(getContext(), "Failure! " + error.getDescription(), Toast.LENGTH_SHORT).show();
            }

            // local files are opened directly, anything else reloads the original page
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                if (Objects.equals(request.getUrl().getScheme(), "file"))
                    webView.loadUrl(request.getUrl().toString());
                else
                    webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                // Returning true tells the WebView not to load the request itself, so every link
                // goes through the two branches above.
                return true;
            }
        });

        final WebSettings settings = webView.getSettings();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        // JavaScript and zoom are enabled for the loaded page, and zoom uses the built-in
        // controls.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        // The bar, hidden above, is shown just before the first load so it covers the initial
        // page; the chrome client hides it at 100 percent.
        progressBar.setVisibility(View.VISIBLE);

        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

        dialog.setView(layout);

        final Dialog d = dialog;

        // Touching outside the dialog cancels it, which reaches onCancel above.
        d.setCanceledOnTouchOutside(true);

        new NightLayout(getContext(),null).attachToDialog(d);
        return d;
    }

    @Override
    public final void onDestroyView()
    {
        // keeps the retained dialog from being dismissed when its view is destroyed
        Dialog dialog = getDialog();
        if ((dialog != null) && getRetainInstance())
        {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

}
