/*
 * Tests App's cleanup: each case builds files in a temporary folder, runs App.main or App.remove,
 * then checks which paths still exist.
 */
package edu.sysanex.gaduo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Makes parent folders first so nested paths such as p/bin/pkg/B.class can be created.
	 */
	private File make(String path) throws IOException {
		File f = new File(tmp.getRoot(), path);
		f.getParentFile().mkdirs();
		f.createNewFile();
		return f;
	}

	@Test
	public void mainCleansTheTree() throws IOException {
		String[] gone = {"p/.settings/a.prefs", "p/.classpath", "p/.project", "p/bin/A.class", "p/bin/pkg/B.class", "p/logs/app.log", "p/sub/.project"};
		String[] kept = {"p/logs/.gitignore", "p/src/A.java"};
		for (String path : gone) make(path);
		for (String path : kept) make(path);

		App.main(new String[] {tmp.getRoot().getPath()});

		// The .settings and bin folders themselves must be gone, while logs survives with its
		// .gitignore.
		for (String path : new String[] {"p/.settings", "p/bin", "p/.classpath", "p/.project", "p/logs/app.log", "p/sub/.project"})
			assertFalse(path, new File(tmp.getRoot(), path).exists());
		for (String path : kept)
			assertTrue(path, new File(tmp.getRoot(), path).exists());
	}

	@Test
	public void removeCleansOnlyTheFolderItself() throws IOException {
		File own = make("p/.project");
		File nested = make("p/sub/.project");

		// Passing folder p means p/sub is not visited, so its .project must remain.
		new App().remove(own.getParentFile());

		assertFalse(own.exists());
		assertTrue(nested.exists());
	}

	@Test
	public void mainLeavesAMissingPathAndAPlainFile() throws IOException {
		// A missing path must not make main throw; the plain file is created only after this call.
		App.main(new String[] {new File(tmp.getRoot(), "none").getPath()});
		File plain = make(".project");

		App.main(new String[] {plain.getPath()});

		assertTrue(plain.exists());
	}
}
