/*
 * Base for an expandable list adapter that groups celestial objects by
 * CelestialObjectFactory.Type. The groups list gives the display order of the types, and
 * childrenByType maps each type to its objects. addCelestialObjects registers a type the first
 * time it has objects and refreshes the view. The position-based getters resolve a group position
 * through groups and then the map. Subclasses still supply the group and child views.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.widget.BaseExpandableListAdapter;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract public class BasisCelestialObjectSearchAdapter extends BaseExpandableListAdapter
{
	/**
	 * Group positions index into this list, and each entry is meant to be a key of childrenByType.
	 */
	public final List<Type> groups;
	public Map<Type, List<CelestialObject>> childrenByType;
	public final Context context;
	public DatePosition datePosition;
	
	public BasisCelestialObjectSearchAdapter(Context context, DatePosition datePosition)
	{
		super();
		
		this.groups = new ArrayList<Type>();

		childrenByType = new HashMap<Type, List<CelestialObject>>();
		this.context = context;
		this.datePosition = datePosition;
	}
	
	/**
	 * Leaves datePosition null.
	 */
	public BasisCelestialObjectSearchAdapter(Context context)
	{
		super();

		this.groups = new ArrayList<Type>();

		childrenByType = new HashMap<Type, List<CelestialObject>>();
		this.context = context;
	}

	/**
	 * Keeps the caller's list and map objects themselves, so later calls to addCelestialObjects
	 * add to those same objects.
	 */
	public BasisCelestialObjectSearchAdapter(Context context, List<CelestialObjectFactory.Type> groups, Map<CelestialObjectFactory.Type, List<CelestialObject>> childrenByType)
	{
		super();

		new ArrayList<Type>();

		this.childrenByType = new HashMap<Type, List<CelestialObject>>();
		this.context = context;
		this.childrenByType = childrenByType;
		this.groups = groups;
	}

    @Override
    public final boolean hasStableIds()
	{
		return true;
    }
    
    @Override
    public final boolean isChildSelectable(int groupPosition,	int childPosition)
	{
		return true;
    }

    public final void addCelestialObjects(Type objectType, ArrayList<CelestialObject> listOfCelestialObjects)
	{
		// An empty list is ignored, so a type never becomes a group without children through this
		// method.
		if(listOfCelestialObjects.size() > 0)
		{
			// The check keeps a repeated type at its first position; only its list of children is
			// replaced.
			if(!groups.contains(objectType))
				groups.add(objectType);
			childrenByType.put(objectType, listOfCelestialObjects);
			// Makes the attached list view re-query its counts and rows.
			notifyDataSetChanged();
		}
	}
    
    @Override
    public final Object getChild(int groupPosition, int childPosition)
	{
        // Requires that the group's type has a list in childrenByType.
        return childrenByType.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition)
	{
		// Ids are positions within one group, so the same id appears in different groups.
		return childPosition;
    }

    @Override
    public final int getChildrenCount(int groupPosition)
	{
		// A type listed in groups but missing from the map, which the list-and-map constructor
		// allows, counts as having no children.
		return (childrenByType.get(groups.get(groupPosition))) == null ? 0 : childrenByType.get(groups.get(groupPosition)).size();
    }

    @Override
    public final Object getGroup(int groupPosition)
	{
		return groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount()
	{
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition)
	{
        return groupPosition;
    }
}
