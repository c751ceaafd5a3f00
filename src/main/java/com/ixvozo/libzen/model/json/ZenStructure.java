/*
 * Describes the layout tree as nested maps from platform to category, app, version, component and
 * item, each level carrying a position and some carrying a percentage.
 */
package com.ixvozo.libzen.model.json;

import java.util.HashMap;

public class ZenStructure {
    public HashMap<String, Platform> platforms;

	public static class Platform {

        public HashMap<String, Category> categories;

		public static class Category {

            public int percentage;
            public int position;
            public HashMap<String, App> apps;

			public static class App {

                protected HashMap<String, AppVersion> versions;
                /**
                 * Looks up the exact version key and otherwise falls back to the default entry, so
                 * with only default stored a request for any missing key returns it; null comes
                 * back when versions is null or neither key exists.
                 */
                public AppVersion getVersion(String appVersion){
                    if (this.versions!=null) {
                        if (this.versions.containsKey(appVersion)) {
                            return this.versions.get(appVersion);
                        } else if (this.versions.containsKey("default")) {
                            return this.versions.get("default");
                        }
                    }
                    return null;
                }

			}

            public static class AppVersion {

                public int percentage;
                public int position;
                public HashMap<String, Component> components;
                public static class Component {

                    public int position;
                    public HashMap<String, Item> items;

					public static class Item {

                        public int position;
					}

				}

			}

		}
	}
}
