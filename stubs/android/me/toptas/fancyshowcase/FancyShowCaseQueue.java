// Stand-in for FancyShowCaseView's me.toptas.fancyshowcase.FancyShowCaseQueue (the library is not served here):
// shows the added showcases one after another, each once the previous one is dismissed.
package me.toptas.fancyshowcase;

import java.util.LinkedList;
import java.util.Queue;

public class FancyShowCaseQueue {

    private final Queue<FancyShowCaseView> queue = new LinkedList<>();

    public FancyShowCaseQueue add(FancyShowCaseView showCaseView) {
        queue.add(showCaseView);
        return this;
    }

    public void show() {
        FancyShowCaseView next = queue.poll();
        if (next != null) {
            next.queueListener = this::show;
            next.show();
        }
    }
}
