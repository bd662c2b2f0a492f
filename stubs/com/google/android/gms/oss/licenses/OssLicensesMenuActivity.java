// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity (play-services-oss-licenses, which no registry
// here serves): the screen that lists the app's open-source libraries and shows a library's licence when it is tapped.
// Like the library it reads the raw resources third_party_license_metadata ("<offset>:<length> <name>" a line) and
// third_party_licenses (the texts those ranges point at); without them the list is empty.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends AppCompatActivity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) setTitle(activityTitle);
        String metadata = readRaw("third_party_license_metadata");
        byte[] texts = metadata.isEmpty() ? new byte[0] : readRaw("third_party_licenses").getBytes(StandardCharsets.UTF_8);
        List<String> names = new ArrayList<>();
        List<String> licences = new ArrayList<>();
        for (String line : metadata.split("\n")) {
            int space = line.indexOf(' ');
            int colon = line.indexOf(':');
            if (space < 0 || colon < 0 || colon > space) continue;
            int offset = Integer.parseInt(line.substring(0, colon));
            int length = Integer.parseInt(line.substring(colon + 1, space));
            if (offset < 0 || offset + length > texts.length) continue;
            names.add(line.substring(space + 1).trim());
            licences.add(new String(texts, offset, length, StandardCharsets.UTF_8));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // A tapped library's licence opens in a dialog in this stub, whereas the library opens it
        // on a separate licence screen (OssLicensesActivity).
        list.setOnItemClickListener((parent, view, position, id) ->
            new AlertDialog.Builder(this).setTitle(names.get(position)).setMessage(licences.get(position))
                .setPositiveButton(android.R.string.ok, null).show());
        setContentView(list);
    }

    private String readRaw(String name) {
        int id = getResources().getIdentifier(name, "raw", getPackageName());
        if (id == 0) return "";
        try (InputStream in = getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
