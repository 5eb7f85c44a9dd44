package com.brararo.customer;

import static org.junit.Assert.assertEquals;

import com.brararo.customer.AppConfig.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    Flow flow;

    @Before
    public void setUp() throws Exception {
        flow = new Flow();
    }

    @After
    public void tearDown() {
        flow.server.stop();
    }

    @Test
    public void signsInFromTheLauncherAndReachesHome() throws Exception {
        HomeActivity home = flow.signIn(Flow.DEMO_PHONE);
        assertEquals(Flow.DEMO_PHONE, new Session(home).getData("phone_number"));
    }
}
