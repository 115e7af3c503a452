package com.teltezo.tp.wx.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteConstraintException;

import com.teltezo.tp.App;
import com.teltezo.tp.utils.AppCacheUtils;
import com.teltezo.tp.utils.CacheSharedUtils;
import com.teltezo.tp.wx.bean.DocFileTypeCacl;
import com.teltezo.tp.wx.bean.QQMsgInfo;
import com.teltezo.tp.wx.bean.WxAccountInfo;
import com.teltezo.tp.wx.bean.WxExportInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Every test counts and indexes rows as if the tables start empty, so no rows may carry over
     * between tests.
     */
    private final AppDatabase db = App.getMy().getAppDatabase();

    /**
     * Builds a row whose name_md5 is the file name itself, so two rows with the same name collide
     * on name_md5.
     */
    private static <T extends WxMsgInfo> T row(T info, String user, int dataType, String name, long time) {
        info.setWx_user(user);
        info.setData_type(dataType);
        info.setFile_name(name);
        info.setFile_path("/storage/emulated/0/" + name);
        info.setName_md5(name);
        // The extension is whatever follows the last dot: "report1.docx" gives "docx", and a name
        // with no dot gives the whole name.
        info.setFile_extend_name(name.substring(name.lastIndexOf('.') + 1));
        info.setCreated_time(time);
        return info;
    }

    @Test
    public void scannedRowsAreCountedAndPagedByTheHomeAndListQueries() {
        db.wxMsgDao().insert(row(new WxMsgInfo(), "u", 4, "a.jpg", 1));
        db.wxMsgDao().insert(row(new WxMsgInfo(), "u", 4, "b.png", 2));
        db.wxMsgDao().insert(row(new WxMsgInfo(), "u", 4, "c.mp4", 3));
        db.wxMsgDao().insert(row(new WxMsgInfo(), "u", 1, "report1.docx", 4));
        db.wxMsgDao().insert(row(new WxMsgInfo(), "u", 1, "report2.doc", 5));
        db.wxMsgDao().insert(row(new WxMsgInfo(), "u", 1, "report3.xlsx", 6));
        db.wxMsgDao().insert(row(new WxMsgInfo(), "u", 1, "notes.doc", 7));
        db.qqMsgDao().insert(row(new QQMsgInfo(), "q", 4, "d.jpg", 8));

        // Of the three type-4 wx rows, extension list 5 matches a.jpg and b.png and list 6 matches
        // just one; the type-4 qq row is counted only by the qq dao.
        assertEquals(2, (int) db.wxMsgDao().countDataType(4, DocFileTypeCacl.typeImageToExtends(5)).blockingFirst());
        assertEquals(1, (int) db.wxMsgDao().countDataType(4, DocFileTypeCacl.typeImageToExtends(6)).blockingFirst());
        assertEquals(1, (int) db.qqMsgDao().countDataType(4, DocFileTypeCacl.typeImageToExtends(5)).blockingFirst());

        String[] word = DocFileTypeCacl.typeToExtends(1);
        // Pages of one row: only report1.docx and report2.doc pass both the extension list and the
        // "report" keyword, and the later created_time (5) comes first. notes.doc fails the
        // keyword, and report3.xlsx fails the extensions.
        List<WxMsgInfo> first = db.wxMsgDao().findWxDataTypeMsgIn2(1, 0, 1, word, "report");
        List<WxMsgInfo> second = db.wxMsgDao().findWxDataTypeMsgIn2(1, 1, 1, word, "report");
        assertEquals("report2.doc", first.get(0).getFile_name());
        assertEquals("report1.docx", second.get(0).getFile_name());
        // Step 2 is past both matches and gives an empty list, not an error.
        assertEquals(0, db.wxMsgDao().findWxDataTypeMsgIn2(1, 2, 1, word, "report").size());
        // Room's pooled statement still holds the six bindings of the query above.
        assertEquals("d.jpg", db.qqMsgDao().findWxDataTypeMsgInSync(4, 0, 10, new String[]{"jpg", "png"})
                .blockingGet().get(0).getFile_name());
    }

    @Test
    public void aQQUpdateWritesOnlyItsOwnRow() {
        db.wxMsgDao().insert(row(new WxMsgInfo(), "u", 4, "a.jpg", 1));
        db.qqMsgDao().insert(row(new QQMsgInfo(), "q", 4, "c.jpg", 3));

        // Each dao holds one row, so get(0) is the row just inserted. The second assert fails if
        // the update also rewrote the wx row.
        QQMsgInfo qq = db.qqMsgDao().findQQMsg().get(0);
        qq.setFile_name("d.jpg");
        db.qqMsgDao().update(qq);

        assertEquals("d.jpg", db.qqMsgDao().findQQMsg().get(0).getFile_name());
        assertEquals("a.jpg", db.wxMsgDao().findWxMsg().get(0).getFile_name());
    }

    @Test
    public void aFileIsRecordedOncePerDataType() {
        db.wxMsgDao().insert(row(new WxMsgInfo(), "u", 2, "v.amr", 1));
        // The same name_md5 with another data_type is a separate row.
        db.wxMsgDao().insert(row(new WxMsgInfo(), "u", 3, "v.amr", 1));
        try {
            // The same name_md5 and data_type fails even with a new created_time. The count of 1
            // below shows the row was neither added nor replaced.
            db.wxMsgDao().insert(row(new WxMsgInfo(), "u", 2, "v.amr", 2));
            fail("a second row with the same name_md5 and data_type was inserted");
        } catch (SQLiteConstraintException expected) {
        }
        assertEquals(1, db.wxMsgDao().findWxDataTypeMsgCount(2));
    }

    @Test
    public void anExportInsertReturnsTheIdThatItsAliasFinds() {
        WxExportInfo merge = new WxExportInfo();
        merge.setExport_type(1);
        merge.setExport_alias("2024-01-02");
        // insert returns the new row id.
        long id = db.exportInfoDao().insert(merge);

        assertEquals(id, db.exportInfoDao().findByAlias(1, "2024-01-02").getId());
        // The lookup needs the export type to match as well as the alias.
        assertNull(db.exportInfoDao().findByAlias(0, "2024-01-02"));
    }

    @Test
    public void theCurrentAccountHasMostVoicesUnlessAStoredCodeNamesAnother() {
        // quiet is inserted first, so getting busy shows the choice goes by voice rows (busy 2,
        // quiet 1), not by insert order.
        for (String account : new String[]{"quiet", "busy"}) {
            WxAccountInfo info = new WxAccountInfo();
            info.setWx_user_account(account);
            db.wxAccountDao().insert(info);
        }
        db.wxMsgDao().insert(row(new WxMsgInfo(), "busy", 2, "v1.amr", 1));
        db.wxMsgDao().insert(row(new WxMsgInfo(), "busy", 2, "v2.amr", 2));
        db.wxMsgDao().insert(row(new WxMsgInfo(), "quiet", 2, "v3.amr", 3));

        assertEquals("busy", AppCacheUtils.getCacheWxAccount().getWx_user_account());
        // A stored account code overrides the count.
        CacheSharedUtils.getInstance().save("cache_wx_account_code", "quiet");
        assertEquals("quiet", AppCacheUtils.getCacheWxAccount().getWx_user_account());
    }
}
