package edu.sysanex.gaduo;

import java.io.File;
import java.io.FilenameFilter;

public class App
{
	public static void main( String[] args )
	{
		// At least one argument, the root path, is required.
		if (args.length < 1) {
			System.err.println("Usage: App <root>");
			System.exit(1);
		}
		File rootDir = new File(args[0]);
		
		App app = new App();
		app.root = rootDir;
		app.nextLayer(rootDir);
		app.remove(rootDir);
	}
	
	// the root of the walk; folders above it don't count as .settings, bin or logs
	private File root;

	FilenameFilter filter = new FilenameFilter() {

		private String[] filter = {".settings", ".classpath", ".project","bin", "logs"};

		@Override
		public boolean accept(File dir, String filename) {
			
			// check entries nested deeper inside .settings, bin or logs, up to the root
			for (File d = dir; root != null && !d.equals(root); d = d.getParentFile()) {
				String name = d.getParentFile().getName();
				if (name.equals(filter[0]) || name.equals(filter[3]) || name.equals(filter[4])){
					return true;
				}
			}

			// check .settings
			if (dir.isDirectory() && dir.getName().equals(filter[0])){
				return true;
			} else if (dir.isDirectory() && filename.equals(filter[0])){
				return true;
			}

			// check bin
			if (dir.isDirectory() && dir.getName().equals(filter[3])){
				return true;
			} else if (dir.isDirectory() && filename.equals(filter[3])){
				return true;
			}
			
			// check logs
			if (dir.isDirectory() && dir.getName().equals(filter[4])){
				return true;
			} else if (dir.isDirectory() && filename.equals(filter[4])){
				return true;
			}
			
			// check .classpath
			if (filename.equals(filter[1])){
				return true;
			}

			// check .project
			if (filename.equals(filter[2])){
				return true;
			}
			
			return false;
		}
	};
	
	/**
	 * go into the next layer, if this directory exists.
	 * @param dir 
	 */
	private void nextLayer(File dir) {

		if(dir.exists()){

			System.out.println( "Enter : " + dir);
			File[] dirList = dir.listFiles();
			
			if(dirList != null){
				visit(dirList);
			}
		}
	}
	

	/**
	 * walk every directory of this layer, similar to a visitor
	 * @param fAllFiles
	 */
	private void visit(File[] fAllFiles) {

		for (File dir : fAllFiles) {
			if(dir.isDirectory()){
				nextLayer(dir);
				// Children are processed before this directory's own filtered entries, so a "bin",
				// "logs" or ".settings" folder is emptied before its delete is tried; File.delete
				// fails on a non-empty directory.
				remove(dir);
			}
		}

	}
	
	/**
	 * find the files in this layer, to examine which files need to be deleted
	 * @param dir
	 */
	
	public void remove(File dir){
		File[] list = dir.listFiles(filter);
		// listFiles returns null when dir is not a directory or cannot be read.
		if(list == null){
			return;
		}
		remove(list);
	}
	
	private void remove(File[] list){
		for (File file : list){

			System.out.println("Visit : " + file.getAbsolutePath());
			String absolutePath = file.getAbsolutePath();
			
			// Any path containing ".gitignore" is kept, including every entry beneath a folder
			// whose name contains it.
			if(!absolutePath.contains(".gitignore")){
				if(file.delete()){
					System.err.println("Delete : "+ file.getAbsolutePath());
				}else{
					System.out.println("Not Delete : "+ file.getAbsolutePath());
				}
			}
		}
	}

}
