/*
 * Runs one count step on the UI thread. It clamps the count to the target, shows it with the unit,
 * stops the timer when the target is reached, and then adds the step.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

class CountTick implements Runnable {
    final CountTask task;

    CountTick(CountTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.currentValue > task.targetValue) {
            task.currentValue = (int) task.targetValue;
        }

        task.textView.setText(task.currentValue + task.unitLabel);

        if (task.currentValue == (int) task.targetValue) {
            task.timer.cancel();
        }

        task.currentValue += task.stepSize;
    }
}
