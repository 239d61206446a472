/*
 * Checks that BrSrvInfo.getPort rotates from the base port through the listen count, keeping its
 * counter in a file so the rotation carries on across instances.
 */
package ttt.htong.mngr;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrSrvInfoTest {
	@Test
	public void getPortRoundRobinsWithSeqFile() {
		String seq = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/socketseq";
		// Deleting the file first makes the rotation start at the base port, whatever an earlier
		// run left.
		new File(seq).delete();
		BrSrvInfo info = new BrSrvInfo("127.0.0.1", 9000, "1.0", null, true, null, null, 0, 3);
		// With base 9000 and last constructor argument 3, the ports cycle 9000, 9001, 9002, then
		// back to 9000.
		assertEquals(9000, info.getPort(seq));
		assertEquals(9001, info.getPort(seq));
		assertEquals(9002, info.getPort(seq));
		assertEquals(9000, info.getPort(seq));
		// the counter lives in the file, so a new instance goes on from it
		assertEquals(9001, new BrSrvInfo("127.0.0.1", 9000, "1.0", null, true, null, null, 0, 3).getPort(seq));
	}
}
