package app.conversation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evtario.sportpesa.casino.ui.CasinoMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.Screens;
import testing.StandIns;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationProbe {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.appServer();
        StandIns.push();
        StandIns.chat();
    }

    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) { T t = find(g.getChildAt(i), type); if (t != null) return t; }
        }
        return null;
    }

    @Test
    public void probe() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity shown = Robolectric.buildActivity(com.evtario.sportpesa.moremodule.ui.splash.SplashActivity.class).setup().get();
        for (int step = 0; step < 3 && !(shown instanceof CasinoMainActivity); step++) {
            Intent[] n = new Intent[1];
            Screens.idleUntil(() -> (n[0] = Screens.nextStartedActivity()) != null, 15000);
            System.out.println("PROBE start: " + n[0] + " t=" + System.currentTimeMillis());
            if (n[0] == null || n[0].getComponent() == null) break;
            shown = Screens.launch(n[0]);
        }
        CasinoMainActivity main = (CasinoMainActivity) shown;
        Screens.idleUntil(() -> false, 1000);
        ((View) main.liveChatBinding.second).performClick();
        Intent[] next = new Intent[1];
        boolean got = Screens.idleUntil(() -> (next[0] = Screens.nextStartedActivity()) != null, 15000);
        System.out.println("PROBE next: " + got + " " + next[0]);
        if (!got) return;
        Activity conv = Screens.launch(next[0]);
        System.out.println("PROBE launched t=" + System.currentTimeMillis());
        Screens.idleUntil(() -> false, 6000);
        com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage input = find(conv.getWindow().getDecorView(), com.evdedex.infra.messaging_ui.uicomponents.AmsEnterMessage.class);
        System.out.println("PROBE input: " + input + " enabled=" + (input == null ? null : input.sendButton.isEnabled() + " t3=" + input.t_3));
        input.b.setText("Hi there");
        input.sendButton.performClick();
        standin.chat.ChatStandIn chat = StandIns.chat();
        Screens.idleUntil(() -> !chat.conversations.all().isEmpty(), 8000);
        System.out.println("PROBE after send t=" + System.currentTimeMillis() + " " + StandIns.chat().conversations.dump());
        StandIns.chat().agentSays(StandIns.chat().conversations.all().get(0), "Hello from the agent");
        Screens.idleUntil(() -> false, 3000);
        System.out.println("PROBE texts: " + Screens.visibleTexts(conv.getWindow().getDecorView()));
        System.out.println("PROBE state: " + StandIns.chat().conversations.dump());
        System.out.println("PROBE sockets: " + StandIns.chat().openSockets());
        Screens.screenshot(conv.getWindow().getDecorView(), "probe-conv");
    }
}
