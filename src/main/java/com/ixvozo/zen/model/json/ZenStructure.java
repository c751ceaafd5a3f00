/*
 * Describes a nested tree of platforms, categories, apps, components and items, where each level
 * is a map keyed by string. Categories and apps carry a percentage and a position; components and
 * items carry only a position.
 */
package com.ixvozo.zen.model.json;

import java.util.HashMap;

public class ZenStructure
{
	public HashMap<String, Platform> platforms;
	
	public static class Platform
	{
		public HashMap<String, Category> categories;
		
		public static class Category
		{
			public HashMap<String, App> apps;
			public int percentage;
			public int position;
			
			public static class App
			{
				public HashMap<String, Component> components;
				public int percentage;
				public int position;
				
				public static class Component
				{
					public HashMap<String, Item> items;
					public int position;
					
					public static class Item
					{
						public int position;
					}
				}
			}
		}
	}
}
