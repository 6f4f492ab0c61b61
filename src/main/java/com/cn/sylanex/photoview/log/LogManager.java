package com.cn.sylanex.photoview.log;

public final class LogManager {

	/**
	 * Shared by every caller through static access; starts with LoggerDefault until replaced.
	 */
	private static Logger logger = new LoggerDefault();

	/**
	 * Set the global logger
	 * 
	 * @param logger
	 *            The logger
	 */
	public static void setLogger(Logger logger) {
		// Replaces the logger for all later calls; nothing stops a null being stored here.
		LogManager.logger = logger;
	}

	/**
	 * Get the global logger
	 * 
	 * @return The logger
	 */
	public static Logger getLogger() {
		return logger;
	}
}
