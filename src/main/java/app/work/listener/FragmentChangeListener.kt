package app.work.listener

/** The screen that switches between a scan's result and crop fragments. */
interface FragmentChangeListener
