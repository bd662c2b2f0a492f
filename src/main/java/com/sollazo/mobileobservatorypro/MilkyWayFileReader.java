/*
 * Reads the milkyway raw resource into a flat float array of value pairs. A first pass counts the
 * lines to size the array and a second pass parses them; the stream is marked before the first
 * pass and reset before the second. Any failure goes to ValueAdapter.throwError.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;

import com.sollazo.mobileobservatory.R;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import unnamed.ValueAdapter;

class MilkyWayFileReader
{
    public final	float[] points;

    public MilkyWayFileReader(Context context)
    {
        super();
        try
        {
            float[] points;
            final InputStream inputStream =
                    context
                            .getResources()
                            .openRawResource(R.raw.milkyway);
            final InputStream dis = new DataInputStream(inputStream);

            final BufferedReader br = new BufferedReader(new InputStreamReader(dis));

            int i = 0;
            String line;

            dis.mark(0);
            while ((line = br.readLine()) != null)
            {
                // Two slots per line: a three-line file yields six floats, the first two fields of
                // each line in turn.
                i += 2;
            }
            points = new float[i];

            i = 0;
            dis.reset();
            while ((line = br.readLine()) != null)
            {
                // Only the first two whitespace-separated fields are used; a line with fewer
                // fields, or with leading blanks that make the first field empty, throws and ends
                // in the error path.
                final String []values = line.split("\\s+");
                points[i] = Float.parseFloat(values[0]);
                points[i + 1] = Float.parseFloat(values[1]);
                i += 2;
            }
            this.points = points;
            br.close();
            dis.close();
            inputStream.close();
        }
        catch(Exception e)
        {
            ValueAdapter.throwError("Could not read milkyway file");
            // throwError does not return; this keeps the final field definitely assigned
            throw null;
        }
    }

}
