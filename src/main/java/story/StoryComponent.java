package story;

import com.ixlador.app.pages.story.view.StoryActivity;

/** Injects StoryActivity's members; the app's activity component implements it. */
public interface StoryComponent {
  void injectStoryActivity(StoryActivity storyActivity);
}
