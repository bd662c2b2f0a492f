/*
 * Base Activity for full-screen location search. It wires up the text box, the search and clear
 * buttons and the result list, and leaves fetching results and handling row taps to subclasses
 * through getAdapter and setOnListViewItemClickListener. Every search path goes through
 * performSearch, which passes the current text to getAdapter and shows whatever adapter comes back
 * via showResults. A favorites table received in the launching intent is carried unchanged into
 * the result intent that setLocation returns. On recreation, a saved list of GeoLocation items is
 * reloaded into the list.
 */
package com.sollazo.mobileobservatorypro.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.GeoLocation
import com.sollazo.mobileobservatorypro.database.DataBaseFavoriteLocationsHelper
import com.sollazo.mobileobservatorypro.tools.GeoLocationAdapter
import com.sollazo.mobileobservatorypro.tools.LanguageSetting

abstract class SearchActivity : AppCompatActivity() {

    companion object {
        const val SUGGESTION = "SUGGESTION"
    }

    var editTextSearch: EditText? = null
    var listView: ListView? = null
    /**
     * The last adapter shown, set by showResults.
     */
    private var adapter: GeoLocationAdapter? = null
    /**
     * Taken from the launching intent's extras and returned with the chosen location; it stays
     * null when no extras were passed.
     */
    private var table: DataBaseFavoriteLocationsHelper.Table? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // draw system bar backgrounds and set navigation bar color to black
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        getWindow().setNavigationBarColor(Color.BLACK)

        LanguageSetting.setLanguageForActivity(this)
        setContentView(R.layout.search_activity)

        editTextSearch = findViewById(R.id.editTextSearch)
        listView = findViewById(R.id.listView)

        editTextSearch!!.requestFocus()

        // search again whenever the text changes
        editTextSearch!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke searches without hiding the keyboard; any debouncing is up to
                // the subclass's getAdapter.
                performSearch(false)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // set onClickListener for search Button
        findViewById<ImageView>(R.id.imageViewSearch).setOnClickListener {
            // An explicit search also hides the keyboard once its results arrive.
            performSearch(true)
        }

        // set onClickListener for delete text Button
        findViewById<ImageView>(R.id.imageViewClearText).setOnClickListener {
            // Clearing the text fires onTextChanged, which searches with an empty string.
            editTextSearch!!.setText("")
        }

        listView!!.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(
                view: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }

            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // Hides the keyboard whenever the list leaves the idle state, that is, on a touch
                // scroll or a fling.
                if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        editTextSearch!!.windowToken,
                        0
                    )
                }
            }
        })

        // Called only after listView is found, since subclasses attach their listener to it.
        setOnListViewItemClickListener()

        intent.extras?.let {
            table =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and later use the typed getter; older versions use the deprecated one
                    // with an as? cast, so a value of the wrong type yields null.
                    it.getSerializable("table", DataBaseFavoriteLocationsHelper.Table::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("table") as? DataBaseFavoriteLocationsHelper.Table
                }
            val suggestion = it.getString(SUGGESTION)
            suggestion?.let { it2 ->
                editTextSearch!!.setText(it2)
                editTextSearch!!.append("")
                performSearch(false)
            }
        }

        savedInstanceState?.let {
            val savedList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Restores the list stored under this key and shows it without hiding the
                    // keyboard.
                    it.getParcelableArrayList("SearchActivityAdapter", GeoLocation::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList<GeoLocation>("SearchActivityAdapter")
                }
            savedList?.let { list ->
                showResults(
                    GeoLocationAdapter(
                        this, 
                        list, 
                        R.style.TextViewNormal
                    ), 
                    false
                )
            }
        }
    }

    fun showResults(searchResult: GeoLocationAdapter, hideKeyboard: Boolean) {
        adapter = searchResult
        listView!!.visibility = View.VISIBLE
        // The list is made visible on every result, including an empty adapter.
        listView!!.adapter = searchResult
        if (hideKeyboard) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                editTextSearch!!.windowToken,
                0
            )
        }
    }

    abstract fun getAdapter(suggestion: String, whenReady: (GeoLocationAdapter) -> Unit)

    fun performSearch(hideKeyboard: Boolean) {
        // The text is read when the search starts, while the callback may run later, after any
        // delay inside getAdapter.
        getAdapter(editTextSearch!!.text.toString()) { searchResult ->
            showResults(searchResult, hideKeyboard)
        }
    }

    abstract fun setOnListViewItemClickListener()

    fun setLocation(geoLocation: GeoLocation) {
        val intent = Intent()
        // The location is sent as a bundle under GeoLocationBundle, and the table received at
        // launch is sent back with it.
        intent.putExtra("GeoLocationBundle", geoLocation.getBundle())
        intent.putExtra("table", table)
        setResult(RESULT_OK, intent)
        finish() // exits the SearchActivity
    }

}
