/*
 * A RelativeLayout holding a single toggle icon in its top-right corner; clicking the icon opens a
 * SimpleSelectionDialog built from the given setter and string list. The selection dialog is
 * created once in the constructor and reused on every click, and its public field lets callers
 * reach it directly.
 */
package com.sollazo.mobileobservatorypro;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollazo.mobileobservatorypro.draw.SimpleSelectionDialog;

import java.util.ArrayList;

public class MenuDialog extends RelativeLayout
{
			
	public final SimpleSelectionDialog selectionDialog;
	
	 public MenuDialog(Context context, 
			            SelectedValueSetter myOwnClass, 
			            ArrayList<String> myStringArray1) 
	 {
	        super(context);
	        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
	        RelativeLayout.LayoutParams.WRAP_CONTENT,
	        RelativeLayout.LayoutParams.WRAP_CONTENT);
	        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	        // Two-pixel margins on every side keep the icon off the parent's top and right edges.
	        layoutParams.setMargins(2,2,2,2);
	        ImageView imageView = new ImageView(context);
	        imageView.setImageResource(R.drawable.toggle_menu);
	        this.addView(imageView, layoutParams);
	        selectionDialog = new SimpleSelectionDialog(context,				        
				        									myOwnClass, 
				        									myStringArray1);
	        
	        imageView.setOnClickListener(new View.OnClickListener()
	        {
				@Override
				public final void onClick(View view)
				{
					selectionDialog.dialog.show();
					
				}
			});								        
	 }
}
