/*
 * Stores the library's persistent state in one SQLite file through a single shared helper. The
 * file has four tables: zen_data holds one ActionInfo per LocationSource name, notification_data
 * maps notification tags to the time they were stored, action_resources holds localized action
 * strings that are seeded when the file is created, and devices holds content per device id. Every
 * public method is synchronized on the one instance. Most of them open the database, do one
 * statement and close it in a finally block, so callers need no call order beyond going through
 * getInstance. Any version change drops all tables and rebuilds them, so every stored row except
 * the seeds is lost.
 */
package com.ixvozo.libzen.source;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.source.action.ActionInfo;
import com.ixvozo.libzen.source.action.ActionResource;
import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for data persistence
 *
 */
public class ZenDatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * Singleton
	 */
	private static ZenDatabaseHelper instance = null;

	/**
	 * Creates the helper lazily on the first call, using the application context from the
	 * application singleton, which must already exist. Because the method is static and
	 * synchronized, two threads racing on the first call still share one helper.
	 */
	public static synchronized ZenDatabaseHelper getInstance()
	{
		if (null == instance)
		{
			instance = new ZenDatabaseHelper(AVGZenApplication.getInstance().getApplicationContext());
		}
		return instance;
	}

	/**
	 * @category db configuration
	 */
	private static final String databaseName = "avg_zen.db";
	/**
	 * When the version stored in the file differs from this value, SQLiteOpenHelper calls
	 * onUpgrade or onDowngrade on the next open. Both of them rebuild the schema, so raising this
	 * number wipes existing data.
	 */
	private static final int databaseVersion = 4;

	/**
	 * Passing null as the cursor factory gives default cursors. The file itself is not opened or
	 * created until the first getReadableDatabase or getWritableDatabase call.
	 */
	private ZenDatabaseHelper(Context ctx)
	{
		super(ctx, databaseName, null, databaseVersion);
	}

	/**
	 * Runs only when the database file does not exist yet, and also from onUpgrade after the
	 * drops. It creates the tables and seeds action_resources with one row per language key, all
	 * sharing a single content_id. In every seed row action_switch is empty and action_section is
	 * 'performance'.
	 */
	@Override
	public void onCreate(SQLiteDatabase database)
	{
		// Because tag is the primary key, zen_data holds at most one row per tag. The md5 column
		// is filled from ActionInfo.clientId by the methods below.
		database.execSQL("CREATE TABLE zen_data (" + "tag TEXT PRIMARY KEY, " + "md5 TEXT," + "content TEXT)");
		database.execSQL("CREATE TABLE notification_data (" + "tag TEXT PRIMARY KEY," + "time INTEGER)");
		// _id INTEGER PRIMARY KEY is SQLite's rowid alias, so inserts that omit _id get an id
		// assigned automatically. Nothing makes the pair content_id and action_lang unique, so
		// duplicates can exist and a lookup reads only the first match.
		database.execSQL("CREATE TABLE action_resources (_id INTEGER PRIMARY KEY, content_id TEXT,action_lang TEXT,action_button TEXT,action_connection TEXT,action_trigger TEXT,action_not_completed TEXT,action_completed TEXT,action_switch TEXT,action_notification TEXT,action_section TEXT,action_cancel TEXT)");
		
		// Language keys are stored either as a bare code or as a code plus "-r" plus a region.
		// They must keep exactly this form for the keys built in getActionResource to match.
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','ar','تشغيل الصيانة','قيد التشغيل...','قيد التشغيل...','الصيانة','الصيانة','','الصيانة','performance','الصيانة');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','cs','Spustit údržbu','Spuštěno…','Spuštěno…','Údržba','Údržba','','Údržba','performance','Údržba');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','da','Kør vedligeholdelse','Kører...','Kører...','Vedligeholdelse','Vedligeholdelse','','Vedligeholdelse','performance','Vedligeholdelse');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','de','Wartung ausführen','Läuft seit...','Läuft seit...','Wartung','Wartung','','Wartung','performance','Wartung');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','en','Run maintenance','Running...','Running...','Maintenance','Maintenance','','Maintenance','performance','Maintenance');");
		// Both 'es-rES' and 'es' exist. A lookup with region ES hits this row, and any other
		// Spanish region misses and then falls back to the bare 'es' row.
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','es-rES','Ejecutar mantenimiento','En ejecución...','En ejecución...','Mantenimiento','Mantenimiento','','Mantenimiento','performance','Mantenimiento');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','es','Ejecutar mantenimiento','Ejecutando...','Ejecutando...','Mantenimiento','Mantenimiento','','Mantenimiento','performance','Mantenimiento');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','fi','Suorita ylläpito','Käynnissä...','Käynnissä...','Ylläpito','Ylläpito','','Ylläpito','performance','Ylläpito');");
		// The doubled apostrophe is SQL literal escaping, so the stored text contains a single
		// apostrophe. Any new seed text that contains an apostrophe needs the same doubling.
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','fr','Exécuter la maintenance','En cours d''exécution...','En cours d''exécution...','Maintenance','Maintenance','','Maintenance','performance','Maintenance');");
		// Stored under 'he'. A caller passing 'iw' also reaches this row, because
		// getActionResource remaps that code before querying.
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','he','הפעל תחזוקה','מפעיל...','מפעיל...','תחזוקה','תחזוקה','','תחזוקה','performance','תחזוקה');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','hi','रखरखाव चलाएं','चल रहा है...','चल रहा है...','रखरखाव','रखरखाव','','रखरखाव','performance','रखरखाव');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','hu','Karbantartás futtatása','Futtatás alatt…','Futtatás alatt…','Karbantartás','Karbantartás','','Karbantartás','performance','Karbantartás');");
		// Stored under 'in', so only a lang argument of 'in' matches this row. No remapping like
		// the one for 'iw' is applied to other codes.
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','in','Jalankan pemeliharaan','Berjalan...','Berjalan...','Pemeliharaan','Pemeliharaan','','Pemeliharaan','performance','Pemeliharaan');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','it','Esegui manutenzione','In esecuzione...','In esecuzione...','Manutenzione','Manutenzione','','Manutenzione','performance','Manutenzione');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','ja','メンテナンスを実行','実行中...','実行中...','メンテナンス','メンテナンス','','メンテナンス','performance','メンテナンス');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','ko','유지 관리 실행','실행 중...','실행 중...','유지 관리','유지 관리','','유지 관리','performance','유지 관리');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','ms','Jalankan penyelenggaraan','Berjalan...','Berjalan...','Penyelenggaraan','Penyelenggaraan','','Penyelenggaraan','performance','Penyelenggaraan');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','nb','Kjør vedlikehold','Kjører ...','Kjører ...','Vedlikehold','Vedlikehold','','Vedlikehold','performance','Vedlikehold');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','nl','Onderhoud uitvoeren','Wordt uitgevoerd...','Wordt uitgevoerd...','Onderhoud','Onderhoud','','Onderhoud','performance','Onderhoud');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','pl','Uruchom konserwację','Trwa działanie...','Trwa działanie...','Konserwacja','Konserwacja','','Konserwacja','performance','Konserwacja');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','pt-rPT','Executar manutenção','Em execução...','Em execução...','Manutenção','Manutenção','','Manutenção','performance','Manutenção');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','pt','Executar manutenção','Em execução...','Em execução...','Manutenção','Manutenção','','Manutenção','performance','Manutenção');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','ru','Выполнить обслуживание','Выполнение...','Выполнение...','Обслуживание','Обслуживание','','Обслуживание','performance','Обслуживание');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','sk','Spustiť údržbu','Spustené...','Spustené...','Údržba','Údržba','','Údržba','performance','Údržba');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','sr-rRS','Pokreni održavanje','Aktivno...','Aktivno...','Održavanje','Održavanje','','Održavanje','performance','Održavanje');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','sv','Kör underhåll','Kör...','Kör...','Underhåll','Underhåll','','Underhåll','performance','Underhåll');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','th','เริ่มการบำรุงรักษา','กำลังทำงาน...','กำลังทำงาน...','การบำรุงรักษา','การบำรุงรักษา','','การบำรุงรักษา','performance','การบำรุงรักษา');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','tr','Bakımı çalıştır','Çalışıyor...','Çalışıyor...','Bakım','Bakım','','Bakım','performance','Bakım');");
		// 'zh-rTW' holds the traditional script strings. A lookup for zh with region TW hits this
		// row, while other Chinese regions fall back to the bare 'zh' row below.
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','zh-rTW','執行維護','正在執行...','正在執行...','維護','維護','','維護','performance','維護');");
		database.execSQL("INSERT INTO action_resources(content_id,action_lang,action_button,action_connection,action_trigger,action_not_completed,action_completed,action_switch,action_notification,action_section,action_cancel) VALUES('0210BFCA-A0E2-4B67-A33A-9F92D8188DDD','zh','运行维护','正在运行...','正在运行...','维护','维护','','维护','performance','维护');");
		
		// Because device_id is the primary key, the replace call in insertOrUpdateDevice
		// overwrites an existing row instead of adding a second one.
		database.execSQL("CREATE TABLE devices(" + "device_id TEXT PRIMARY KEY, " + "content TEXT,"
				+ "tag TEXT," + "time INTEGER)");
	}

	/**
	 * The version numbers are ignored. All four tables are dropped and onCreate rebuilds them, so
	 * stored zen data, notifications and devices are discarded and the seed rows are restored. IF
	 * EXISTS lets the drop succeed even when an older schema lacked one of the tables.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL("DROP TABLE IF EXISTS " + "zen_data");
		db.execSQL("DROP TABLE IF EXISTS " + "action_resources");
		db.execSQL("DROP TABLE IF EXISTS " + "notification_data");
		db.execSQL("DROP TABLE IF EXISTS " + "devices");
		onCreate(db);
	}

	/**
	 * SQLiteOpenHelper's default onDowngrade throws. Routing it to onUpgrade lets an older build
	 * open a newer file by rebuilding it.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		onUpgrade(db, oldVersion, newVersion);
	}
	
	/**
	 * Writes one zen_data row, mapping action to content, clientId to md5 and the source enum's
	 * name to tag, with null fields stored as empty strings. The result is true only when insert
	 * returns a row id rather than -1.
	 */
	public synchronized boolean insertZenData(ActionInfo data)
	{
		boolean ret = true;
		SQLiteDatabase database = getWritableDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("content", (null == data.action) ? "" : data.action);
			cv.put("md5", (null == data.clientId) ? "" : data.clientId);
			cv.put("tag", (null == data.source) ? "" : data.source.name());

			// SQLiteDatabase.insert returns -1 on failure. That includes a second insert for the
			// same tag, since tag is the primary key, which is why updateZenData tries an update
			// first.
			ret = (-1L != database.insert("zen_data", null, cv));

		} catch (Exception e) {
			Logger.error("insertZenDataRow: " + e.getMessage());
		} finally {
			database.close();
		}

		return ret;

	}

	/**
	 * Saves an ActionInfo either way: it updates the row whose tag matches the source name and
	 * inserts one when none matched. With a null source nothing is written and the result is
	 * false.
	 */
	public synchronized boolean updateZenData(ActionInfo data)
	{
		boolean ret = false;
		SQLiteDatabase database = getWritableDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("content", (null == data.action) ? "" : data.action);
			cv.put("md5", (null == data.clientId) ? "" : data.clientId);
			cv.put("tag", (null == data.source) ? "" : data.source.name());

			if ((null != data.source) && !data.source.equals("")) {
				// LIKE without wildcards acts as equality here, and in SQLite it ignores case for
				// ASCII letters. update returns the number of changed rows, so a value above zero
				// means an existing row was overwritten.
				ret = (database.update("zen_data", cv, "tag LIKE '" + data.source.name() + "';", null) > 0);

				// Zero updated rows means this source has not been saved before. For example, the
				// first save of a source updates 0 rows and then inserts, and the second save
				// updates 1 row and stops here.
				if (!ret) {
					ret = insertZenData(data);
				}
			}

		} catch (Exception e) {
			Logger.error("updateZenDataRow: " + e.getMessage());
		} finally {
			database.close();
		}

		return ret;
	}

	/**
	 * Removes the zen_data row for the source. The result is true when at least one row was
	 * deleted and false when none existed.
	 */
	public synchronized boolean deleteZenData(LocationSource source)
	{
		boolean ret = true;

		SQLiteDatabase database = getWritableDatabase();

		try {

			int count = database.delete("zen_data", "tag LIKE '" + source.name() + "'", new String[0]);

			ret = (0 != count);

		} catch (Exception e) {
			Logger.error("deleteZenDataRow: " + e.getMessage());
		} finally {
			database.close();
		}
		return ret;
	}

	/**
	 * Reads the first zen_data row matching the source name and rebuilds an ActionInfo from it,
	 * mapping content to action, md5 to clientId and tag back to a LocationSource. It returns null
	 * when no row matches or when reading fails.
	 */
	public synchronized ActionInfo getZenData(LocationSource source)
	{
		ActionInfo ret = null;

		SQLiteDatabase db = getReadableDatabase();

		Cursor cursor = null;

		try {

			cursor = db.rawQuery("select * from zen_data where tag like '" + source.name() + "';", null);

			if (cursor.moveToFirst()) {

				ActionInfo info = new ActionInfo();

				info.action = cursor.getString(cursor.getColumnIndex("content"));
				info.clientId = cursor.getString(cursor.getColumnIndex("md5"));
				info.source = LocationSource.fromName(cursor.getString(cursor.getColumnIndex("tag")));
				// When LocationSource.fromName yields null, the stored tag names no known source.
				// Throwing here sends control to the catch, which logs it, so null is returned
				// instead of a half-filled object.
				if (null == info.source) {
					throw new Exception("ZenData doesn't have a valid tag");
				}
				ret = info;
			}
		} catch (Exception e) {
			Logger.error(e);
		} finally {

			if (null != cursor && !cursor.isClosed()) {
				cursor.close();
			}
			db.close();
		}

		return ret;
	}

	/**
	 * Adds one localized string row, storing null fields as empty strings. _id is left out so
	 * SQLite assigns it. Nothing checks whether the same content_id and language already exist.
	 */
	public synchronized boolean insertActionResource(ActionResource data) 
	{
		boolean ret = true;
		SQLiteDatabase database = getWritableDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("content_id", (null == data.contentId) ? "" : data.contentId);
			cv.put("action_lang", (null == data.actionLang) ? "" : data.actionLang);
			cv.put("action_button", (null == data.actionButton) ? "" : data.actionButton);
			cv.put("action_connection", (null == data.actionConnection) ? "" : data.actionConnection);
			cv.put("action_trigger", (null == data.actionTrigger) ? "" : data.actionTrigger);
			cv.put("action_not_completed", (null == data.actionNotCompleted) ? "" : data.actionNotCompleted);
			cv.put("action_completed", (null == data.actionCompleted) ? "" : data.actionCompleted);
			cv.put("action_switch", (null == data.actionSwitch) ? "" : data.actionSwitch);
			cv.put("action_section", (null == data.actionSection) ? "" : data.actionSection);
			cv.put("action_notification", (null == data.actionNotification) ? "" : data.actionNotification);
			cv.put("action_cancel", (null == data.actionCancel) ? "" : data.actionCancel);

			ret = (-1L != database.insert("action_resources", null, cv));
			
		} catch (Exception e) {
			Logger.error("ActionResourceDbHelper: " + e.getMessage());
		} finally {
			database.close();
		}

		return ret;
	}
	
	/**
	 * Builds a language key, queries for it and falls back step by step until a row is found. For
	 * example, lang "pt" with region "BR" first queries "pt-rBR", misses, then retries "pt"
	 * without a region and hits. With lang "xx" and no region, "xx" misses and "en" is tried. A
	 * null lang returns null without querying.
	 */
	public synchronized ActionResource getActionResource(String contentId, String lang, String region)
	{
		ActionResource ret = null;
		Cursor cursor = null;
		SQLiteDatabase database = getReadableDatabase();
		
		if (null == lang) {
			return ret;
		}
		
		// iw -> he
		String queryLang = lang;
		if (lang.equals("iw")) {
			queryLang = "he";
		}
		
		// The key is language, separator, region. For example "pt" with region "PT" gives
		// "pt-rPT", and "zh" with "TW" gives "zh-rTW", as the rows are stored.
		String country = "-r";
		if (region != null) {
			queryLang += (country + region);
		}

		try {

			// The values are bound as parameters. String.valueOf turns a null contentId into the
			// text "null", which matches no seed row. The result is the first row whose id and
			// language key match, ignoring ASCII case.
			cursor = database.rawQuery("select * from action_resources where content_id like ? and action_lang like ?",
					new String[] { String.valueOf(contentId), queryLang });

			if (cursor.moveToFirst()) {
				ret = new ActionResource();

				ret.contentId = cursor.getString(cursor.getColumnIndex("content_id"));
				ret.actionLang = cursor.getString(cursor.getColumnIndex("action_lang"));
				
				ret.id = cursor.getLong(cursor.getColumnIndex("_id"));
				ret.actionButton = cursor.getString(cursor.getColumnIndex("action_button"));
				ret.actionConnection = cursor.getString(cursor.getColumnIndex("action_connection"));
				ret.actionTrigger = cursor.getString(cursor.getColumnIndex("action_trigger"));
				ret.actionNotCompleted = cursor.getString(cursor.getColumnIndex("action_not_completed"));
				ret.actionCompleted = cursor.getString(cursor.getColumnIndex("action_completed"));	
				ret.actionCancel = cursor.getString(cursor.getColumnIndex("action_cancel"));
				ret.actionNotification = cursor.getString(cursor.getColumnIndex("action_notification"));
				ret.actionSwitch = cursor.getString(cursor.getColumnIndex("action_switch"));
				ret.actionSection = cursor.getString(cursor.getColumnIndex("action_section"));
			}
		} catch (Exception e) {
			// A failing query is treated like a miss, so the fallback steps below still run.
			ret = null;
		} finally {
			if (null != cursor && !cursor.isClosed()) {
				cursor.close();
			}
			database.close();
		}

		// fall back to the language without region, then to English
		if (ret == null && region != null) {
			ret = getActionResource(contentId, lang, null);
		} else if (ret == null && !lang.equals("en")) {
			ret = getActionResource(contentId, "en", null);
		}
		
		return ret;
	}

	
	/**
	 * Records a tag together with the current time in milliseconds, which hasRecentNotification
	 * compares against. A null tag is stored as an empty string. Because tag is the primary key,
	 * inserting an existing tag returns false.
	 */
	public synchronized boolean insertNotification(String tag) 
	{
		boolean ret = true;
		SQLiteDatabase database = getWritableDatabase();

		try 
		{
			ContentValues cv = new ContentValues();

			cv.put("tag", (null == tag) ? "" : tag);
			cv.put("time", Long.valueOf(System.currentTimeMillis()));

			ret = (-1L != database.insert("notification_data", null, cv));

		} 
		catch (Exception e) 
		{
			Logger.error("insertNotificationRow: " + e.getMessage());
		} 
		finally 
		{
			database.close();
		}

		return ret;
	}

	/**
	 * The tag argument is used as a LIKE pattern, so % and _ act as wildcards. The prefix and
	 * delete-all methods depend on this. The result is true when at least one row was removed, and
	 * a null tag becomes the text "null".
	 */
	public synchronized boolean deleteNotification(String tag) 
	{
		boolean ret = true;

		SQLiteDatabase database = getWritableDatabase();

		try {

			int count = database.delete("notification_data", "tag LIKE ?", new String[] { String.valueOf(tag) });
			ret = (0 != count);

		} catch (Exception e) {
			Logger.error("deleteNotificationRow: " + e.getMessage());
		} finally {
			database.close();
		}
		return ret;
	}

	/**
	 * Refreshes the stored time of a tag, inserting the tag when no row matched. A null or empty
	 * tag returns false without writing. Because the tag is a LIKE pattern, wildcards in it
	 * refresh every matching row.
	 */
	public synchronized boolean updateNotification(String tag) 
	{
		boolean ret = false;
		SQLiteDatabase database = getWritableDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("tag", (null == tag) ? "" : tag);
			cv.put("time", Long.valueOf(System.currentTimeMillis()));

			if ((null != tag) && !tag.equals("")) {
				ret = (database.update("notification_data", cv, "tag LIKE ?;", new String[] { tag }) > 0);

				if (!ret) {
					ret = insertNotification(tag);
				}
			}

		} catch (Exception e) {
			Logger.error("updateNotificationRow: " + e.getMessage());
		} finally {
			database.close();
		}

		return ret;
	}
	
	/**
	 * Appends % so that, for example, the prefix "abc" deletes every tag starting with abc,
	 * ignoring ASCII case. The result is false when nothing matched.
	 */
	public synchronized boolean deleteNotificationsByPrefix(String prefix) { 
		boolean ret = true;
		SQLiteDatabase database = getWritableDatabase();
		try {
			ret = deleteNotification(prefix + "%");
		} catch (Exception e) {
			Logger.error("deleteNotificationRow: " + e.getMessage());
		} finally {
			database.close();
		}
		return ret;
	}
	
	/**
	 * The pattern "%" matches every tag, including an empty one, so the table is emptied. The
	 * result is false when it was already empty.
	 */
	public synchronized boolean deleteAllNotifications() {
		boolean ret = true;
		SQLiteDatabase database = getWritableDatabase();
		try {
			ret = deleteNotification("%");
		} catch (Exception e) {
			Logger.error("cleanNotificationsRow: " + e.getMessage());
		} finally {
			database.close();
		}
		return ret;
	}
	
	/**
	 * Looks at the first row matching the tag and returns true when it was stored within the
	 * window. An older row is deleted and false is returned, and a missing row also gives false.
	 * Returning from inside the try still runs the finally block, which closes the cursor and the
	 * database.
	 */
	public synchronized boolean hasRecentNotification(String tag) 
	{

		boolean ret = false;

		SQLiteDatabase db = getReadableDatabase();

		Cursor cursor = null;

		try 
		{
			cursor = db.rawQuery("select * from notification_data where tag like ?;", new String[] { String.valueOf(tag) });

			if (cursor.moveToFirst()) 
			{

				long time = cursor.getLong(cursor.getColumnIndex("time"));

				// The window is 24 × 60 × 60 × 1000 = 86,400,000 ms. A row stored 25 hours ago
				// differs by 90,000,000 ms and counts as expired. A clock set backwards gives a
				// negative difference, which counts as recent.
				long currentTime = System.currentTimeMillis();

				// a notification stored within the last 24 hours counts as recent
				if (currentTime - time <= 24L * 60 * 60 * 1000) {
					return true;
				}

				// drop the expired entry

				deleteNotification(tag);
			}
		} 
		catch (Exception e) 
		{
			Logger.error(e);
		} 
		finally 
		{

			if (null != cursor && !cursor.isClosed()) 
			{
				cursor.close();
			}
			db.close();
		}

		return ret;
	}
	
	/**
	 * Reports whether any row matches the tag pattern, whatever its age, so unlike
	 * hasRecentNotification it never deletes. A failed query is reported as false.
	 */
	public synchronized boolean hasNotification(String tag) 
	{

		boolean exists = false;

		SQLiteDatabase db = getReadableDatabase();

		Cursor cursor = null;

		try 
		{
			cursor = db.rawQuery("select * from notification_data where tag like ?;", new String[] { String.valueOf(tag) });

			exists = cursor.moveToFirst();
		} 
		catch (Exception e) 
		{
			Logger.error(e);
			exists = false;
		} 
		finally 
		{

			if (null != cursor && !cursor.isClosed()) 
			{
				cursor.close();
			}
			db.close();
		}

		return exists;
	}
	
	
	/**
	 * Returns the content of every device row in cursor order. It returns an empty list when the
	 * table is empty or the query fails.
	 */
	public synchronized List<String> getDeviceContents()
	{

		SQLiteDatabase database = getReadableDatabase();

		Cursor cursor = null;

		List<String> ret = new ArrayList<String>();

		try 
		{

			cursor = database.rawQuery("select content from devices", null);
			while (cursor.moveToNext()) 
			{
				ret.add(cursor.getString(cursor.getColumnIndex("content")));
			}
		} 
		catch (Exception e) 
		{
			// Clearing drops any rows already read, so a failure partway through never hands the
			// caller a partial list.
			ret.clear();
		} 
		finally 
		{
			if (null != cursor && !cursor.isClosed())
				cursor.close();

			database.close();
		}

		return ret;
	}
	
	
	/**
	 * Deletes the devices whose device_id matches the LIKE pattern. The result is true when at
	 * least one row was removed.
	 */
	public synchronized boolean deleteDevice(String deviceId) 
	{

		boolean ret = true;

		SQLiteDatabase database = getWritableDatabase();

		try 
		{
			int count = database.delete("devices", "device_id LIKE ?", new String[] { String.valueOf(deviceId) });
			ret = (0 != count);
		} 
		catch (Exception e) 
		{
			Logger.error("deleteDevice " + deviceId + ": " + e.getMessage());
		} 
		finally 
		{
			database.close();
		}
		return ret;
	}

	/**
	 * The pattern "%" matches every device_id, so all rows are removed. The result is false when
	 * the table was already empty.
	 */
	public synchronized boolean deleteAllDevices() 
	{
		boolean ret = true;
		SQLiteDatabase database = getWritableDatabase();
		try 
		{
			ret = deleteDevice("%");
		} 
		catch (Exception e) 
		{
			Logger.error("deleteDevices: " + e.getMessage());
		} 
		finally 
		{
			database.close();
		}
		return ret;
	}

	/**
	 * replace performs INSERT OR REPLACE, so because device_id is the primary key an existing row
	 * with the same id is swapped for the new one and its time refreshed. The result is false only
	 * when replace returns -1.
	 */
	public synchronized boolean insertOrUpdateDevice(String deviceId, String content, LocationSource tag) 
	{
		boolean ret = true;

		SQLiteDatabase database = getWritableDatabase();

		try 
		{
			ContentValues cv = new ContentValues();

			// A null tag is stored as the name of LocationSource.Remote, so the tag column always
			// holds a source name.
			cv.put("tag",(null == tag) ? LocationSource.Remote.name() : tag.name());
			cv.put("content", content);
			cv.put("device_id", deviceId);
			cv.put("time", Long.valueOf(System.currentTimeMillis()));

			ret = (-1L != database.replace("devices", null, cv));

		} 
		catch (Exception e) 
		{
			Logger.error("insertOrUpdateDevice: " + e.getMessage());
		} 
		finally 
		{
			database.close();
		}

		return ret;
	}
}
