/*
 * Checks that a better score entering GamePreference's ranking moves the lower entries down one
 * place, and that the table still holds after init runs again.
 */
package x.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GamePreferenceTest {

	@Test
	public void aBetterScoreMovesTheRankingDownAndIsKeptAfterARestart() {
		GamePreference.init(RuntimeEnvironment.getApplication());
		for (int rank = 1; rank <= 10; rank++)
			GamePreference.insertRank(rank, 20261200 + rank, 1100 - rank * 100, 1);
		GamePreference.insertBufferToScoreMenu();
		GamePreference.insertRank(1, 20261217, 5000, 1);
		GamePreference.insertBufferToScoreMenu();

		// Rank 1's old 1000 is now rank 2, and rank 9's 200 with its date value is now rank 10, so
		// the old 100 fell off.
		GamePreference.init(RuntimeEnvironment.getApplication());
		assertEquals(5000, GamePreference.score[1][1]);
		assertEquals(1000, GamePreference.score[1][2]);
		assertEquals(200, GamePreference.score[1][10]);
		assertEquals(20261209, GamePreference.date[1][10]);
	}
}
