/*
 * Runs one count step on the UI thread. It clamps to the target and sets both the label and the
 * arc's progress to that value. It cancels the timer once the truncated target is shown, then adds
 * the step.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

class SeekArcCountTick implements Runnable {
    final SeekArcCountTask task;

    SeekArcCountTick(SeekArcCountTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.currentValue > task.targetValue) {
            task.currentValue = (int) task.targetValue;
        }

        task.textView.setText(task.currentValue + task.unitLabel);
        task.seekArc.setProgress(task.currentValue);

        if (task.currentValue == (int) task.targetValue) {
            task.timer.cancel();
        }

        task.currentValue += task.stepSize;
    }
}
