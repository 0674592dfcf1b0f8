package com.welrozo.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.welrozo.common.tiles.TileModel;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Offline area tiles are stored under the app's files as map/zoom/x/y.png; deleting
 * tiles removes just those, deleting the areas removes the whole store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalriVikRepositoryTest {

  @Test
  public void tilesAreStoredAndDeleted() throws Exception {
    CalriVikRepository repository = new CalriVikRepository(ApplicationProvider.getApplicationContext());
    TileModel kept = new TileModel(526, 337, 10);
    TileModel dropped = new TileModel(1052, 674, 11);
    repository.saveTile(ResponseBody.create(MediaType.parse("image/png"), new byte[] {7, 8, 9}), kept);
    repository.saveTile(ResponseBody.create(MediaType.parse("image/png"), new byte[] {1}), dropped);

    File keptFile = repository.getTileFile(526, 337, 10);
    assertTrue(keptFile.getPath().endsWith("map/10/526/337.png"));
    assertArrayEquals(new byte[] {7, 8, 9}, Files.readAllBytes(keptFile.toPath()));

    repository.deleteTiles(Collections.singletonList(dropped));
    assertFalse(repository.getFileForTile(dropped).exists());
    assertTrue(keptFile.exists());

    assertTrue(repository.isCacheAvailable());
    assertFalse(keptFile.exists());
  }
}
