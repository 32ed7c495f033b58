package unnamed;

class ResourceLoadTask implements Task
{
   private final VersionSwitchXlet app;

   ResourceLoadTask(VersionSwitchXlet parent)
   {
      this.app = parent;
   }

   /**
    * The order matters: the font and sounds load first, then chapters, then the language is
    * applied from the controller's menu language. Sounds are skipped for single-version titles.
    */
   public Object run() throws Exception {
      app.ensureFont();
      if (!app.isSingleVersion()){
         SoundEffects.loadSounds();
      }
      ((WbController) VersionSwitchXlet.getPlayerHandle(app)).loadChapters();
      VersionSwitchXlet.applyLanguage(app, VersionSwitchXlet.getPlayerHandleAlt(app).getLanguage());
      app.onLoaded();
      return null;
   }

   /**
    * State 1 finishes the feature, and state 3 logs the failure and exits. Other states are
    * ignored.
    */
   public void onDone(int i, Object o, Throwable t) {
      if (i == 1){
         VersionSwitchXlet.finishFeature(app);
      }else if (i == 3) {
         t.printStackTrace();

         // Log error and exit.
         Logger.logThrowable(2, "loadResources", t);
         app.requestExit();
      }
   }

   public int getPriority() {
      return Thread.MIN_PRIORITY;
   }

   public void cancel() {
      // Cancellation is not supported here.
   }
}
