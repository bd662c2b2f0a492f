/*
 * Stars has an empty inner class and a constructor that ignores its Context.
 */
package com.sollazo.mobileobservatorypro.opengl;

import android.content.Context;

class Stars {

    public class starData {
    }

    public Stars(Context context) {


    }


}
