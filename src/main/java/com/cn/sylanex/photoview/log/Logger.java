package com.cn.sylanex.photoview.log;

/**
 * Logging contract whose methods mirror android.util.Log, each with a tag, a message and
 * optionally a Throwable.
 */
public interface Logger {

	/**
	 * Debug.
	 * 
	 * @param tag
	 *            the tag
	 * @param msg
	 *            the msg
	 * @return the int
	 */
	int d(String tag, String msg);

	/**
	 * Debug.
	 * 
	 * @param tag
	 *            the tag
	 * @param tr
	 *            the tr
	 * @param msg
	 *            the msg
	 * @return the int
	 */
	int d(String tag, String msg, Throwable tr);

	/**
	 * Info.
	 * 
	 * @param tag
	 *            the tag
	 * @param msg
	 *            the msg
	 * @return the int
	 */
	int i(String tag, String msg);

	/**
	 * Info.
	 * 
	 * @param tag
	 *            the tag
	 * @param tr
	 *            the tr
	 * @param msg
	 *            the msg
	 * @return the int
	 */
	int i(String tag, String msg, Throwable tr);

	/**
	 * Verbose.
	 * 
	 * @param tag
	 *            the tag
	 * @param msg
	 *            the msg
	 * @return the int
	 */
	int v(String tag, String msg);

	/**
	 * Verbose.
	 * 
	 * @param tag
	 *            the tag
	 * @param tr
	 *            the tr
	 * @param msg
	 *            the msg
	 * @return the int
	 */
	int v(String tag, String msg, Throwable tr);

	/**
	 * Warn.
	 * 
	 * @param tag
	 *            the tag
	 * @param msg
	 *            the msg
	 * @return the int
	 */
	int w(String tag, String msg);

	/**
	 * Warn.
	 * 
	 * @param tag
	 *            the tag
	 * @param tr
	 *            the tr
	 * @param msg
	 *            the msg
	 * @return the int
	 */
	int w(String tag, String msg, Throwable tr);

	/**
	 * Error.
	 * 
	 * @param tag
	 *            the tag
	 * @param msg
	 *            the msg
	 * @return the int
	 */
	int e(String tag, String msg);

	/**
	 * Error.
	 * 
	 * @param tag
	 *            the tag
	 * @param tr
	 *            the tr
	 * @param msg
	 *            the msg
	 * @return the int
	 */
	int e(String tag, String msg, Throwable tr);

}
