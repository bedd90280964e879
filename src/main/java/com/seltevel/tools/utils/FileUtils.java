/*
 * Deletes files quietly: missing files and failed deletes are ignored, and a line is logged only
 * when a delete succeeds.
 */
package com.seltevel.tools.utils;

import com.seltevel.utils.Logger;

import java.io.File;

public class FileUtils
{
	public static void deleteRecursive(File parent, String child, String caller, String tag)
	{
		if (parent == null) return;
		File file = new File(parent, child);
		if (file.exists() && deleteRecursive(file))
		{
			Logger.d(tag, caller + ": Deleted " + file.getPath());
		}
	}

	public static void delete(String path)
	{
		delete(path, "FileUtils:delete", "TutoTools");
	}

	public static void delete(String path, String caller, String tag)
	{
		if (path == null || path.isEmpty()) return;
		File file = new File(path);
		if (file.exists() && file.delete())
		{
			Logger.d(tag, caller + ": Deleted " + path);
		}
	}

	/**
	 * Deletes children first because File.delete cannot remove a non-empty directory; the result
	 * reflects only this file, so a child that fails leaves the parent in place and gives false.
	 */
	private static boolean deleteRecursive(File file)
	{
		File[] children = file.listFiles();
		if (children != null)
		{
			for (File child : children) deleteRecursive(child);
		}
		return file.delete();
	}
}
