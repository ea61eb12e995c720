/*
 * Checks that starting the app stores the server's tag config in the local LitePal database.
 */
package com.welmeria.soulmate;

import static org.junit.Assert.assertEquals;

import com.example.soul_base_library.db.TagConfigDao;

import org.junit.Test;
import org.litepal.crud.DataSupport;

import java.util.List;

/** The parts every job rests on: the config cache. */
public class CoreTest extends AppTest {

    @Test
    public void startCachesTheServersConfigInTheDatabase() throws Exception {
        home();
        List<TagConfigDao> tags = DataSupport.findAll(TagConfigDao.class);
        // Nine rows are expected, and findAll's first row must hold 家庭关系.
        assertEquals(9, tags.size());
        assertEquals("家庭关系", tags.get(0).getValue());
    }
}
