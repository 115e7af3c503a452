package com.teltezo.tp.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teltezo.tp.TestServer;
import com.teltezo.tp.remote.netbean.NetBean;
import com.teltezo.tp.remote.netbean.response.GetProductList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.get();
    }

    @Test
    public void productListIsParsedIntoNetBean() throws Exception {
        final NetBean<GetProductList>[] got = new NetBean[1];
        final Throwable[] failed = new Throwable[1];
        ApiManager.Api().GetProductList("VIDEO")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XSubscriber<NetBean<GetProductList>>() {
                    @Override
                    public void onSuccess(NetBean<GetProductList> bean) {
                        got[0] = bean;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        failed[0] = e;
                    }
                });
        for (int i = 0; i < 200 && got[0] == null && failed[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, failed[0]);
        assertNotNull(got[0]);
        assertTrue(got[0].isSuccess());
        assertEquals("VIDEO", got[0].Data.menu.get(0).type_code);
        assertTrue(got[0].Data.menu.get(1).is_checked);
    }
}
