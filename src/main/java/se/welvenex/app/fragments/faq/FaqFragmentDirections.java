/*
 * Packages the two forward routes out of the FAQ screen as NavDirections objects, each pairing a
 * fixed navigation action id with the arguments the target screen needs. A caller gets an object
 * from one of the two static factories, can swap values through its chained setters, and hands it
 * to navigation, which reads getActionId and getArguments. Arguments sit in a per-object raw map
 * keyed by argument name, and that same map drives the Bundle output, equality, hashing and
 * toString. Null values are refused at construction and in setters with IllegalArgumentException,
 * so a built object always holds every required key.
 */
package se.welvenex.app.fragments.faq;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import welvenex.core.usecases.faq.FaqMenuModel;

import java.io.Serializable;
import java.util.HashMap;

import se.welvenex.app.R;

public class FaqFragmentDirections {
  /**
   * Private so the class is only a holder for the static factories and is never instantiated.
   */
  private FaqFragmentDirections() {
  }

  /**
   * The null check happens in the constructor, so passing null here throws
   * IllegalArgumentException rather than returning an object.
   */
  @NonNull
  public static ActionFaqFragmentToFaqCategorySectionFragment actionFaqFragmentToFaqCategorySectionFragment(
      @NonNull FaqMenuModel faqMenuModel) {
    return new ActionFaqFragmentToFaqCategorySectionFragment(faqMenuModel);
  }

  /**
   * Both strings are required; the constructor checks title first, so when both are null the error
   * names title.
   */
  @NonNull
  public static ActionFaqFragmentToFaqDetailFragment actionFaqFragmentToFaqDetailFragment(
      @NonNull String title, @NonNull String sessionId) {
    return new ActionFaqFragmentToFaqDetailFragment(title, sessionId);
  }

  /**
   * Route to the category section screen carrying one FaqMenuModel argument under the key
   * "faqMenuModel".
   */
  public static class ActionFaqFragmentToFaqCategorySectionFragment implements NavDirections {
    /**
     * Keys are argument names and values the raw objects; equals looks at which keys are present
     * as well as their values.
     */
    private final HashMap arguments = new HashMap();

    private ActionFaqFragmentToFaqCategorySectionFragment(@NonNull FaqMenuModel faqMenuModel) {
      // The NonNull annotation is not enforced at run time, so this explicit check is what keeps
      // null out of the map.
      if (faqMenuModel == null) {
        throw new IllegalArgumentException("Argument \"faqMenuModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("faqMenuModel", faqMenuModel);
    }

    /**
     * Overwrites the stored model in place and returns this, so calls can be chained on the same
     * object.
     */
    @NonNull
    public ActionFaqFragmentToFaqCategorySectionFragment setFaqMenuModel(
        @NonNull FaqMenuModel faqMenuModel) {
      if (faqMenuModel == null) {
        throw new IllegalArgumentException("Argument \"faqMenuModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("faqMenuModel", faqMenuModel);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("faqMenuModel")) {
        FaqMenuModel faqMenuModel = (FaqMenuModel) arguments.get("faqMenuModel");
        // The choice depends on the declared FaqMenuModel class, not the instance, so every call
        // takes the same branch; a null value also goes down the Parcelable branch, where the cast
        // of null succeeds.
        if (Parcelable.class.isAssignableFrom(FaqMenuModel.class) || faqMenuModel == null) {
          __outBundle.putParcelable("faqMenuModel", (Parcelable) Parcelable.class.cast(faqMenuModel));
        } else if (Serializable.class.isAssignableFrom(FaqMenuModel.class)) {
          __outBundle.putSerializable("faqMenuModel", (Serializable) Serializable.class.cast(faqMenuModel));
        } else {
          // Reached only when FaqMenuModel is neither Parcelable nor Serializable, and then it
          // fails every time getArguments runs.
          throw new UnsupportedOperationException(FaqMenuModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FaqMenuModel getFaqMenuModel() {
      // Plain cast of the map entry; it cannot be null here because the constructor and setter
      // both reject null.
      return (FaqMenuModel) arguments.get("faqMenuModel");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFaqFragmentToFaqCategorySectionFragment that = (ActionFaqFragmentToFaqCategorySectionFragment) object;
      // Key presence is compared before values, so a missing key and a key mapped to null would
      // not count as equal.
      if (arguments.containsKey("faqMenuModel") != that.arguments.containsKey("faqMenuModel")) {
        return false;
      }
      if (getFaqMenuModel() != null ? !getFaqMenuModel().equals(that.getFaqMenuModel()) : that.getFaqMenuModel() != null) {
        return false;
      }
      // Two objects with equal arguments but different action ids are still unequal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a model hash h and action id a the result is 31 * (31 + h) + a, for example h = 2 and
      // a = 5 gives 31 * 33 + 5 = 1028, in step with the fields equals compares.
      result = 31 * result + (getFaqMenuModel() != null ? getFaqMenuModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFaqFragmentToFaqCategorySectionFragment(actionId=" + getActionId() + "){"
          + "faqMenuModel=" + getFaqMenuModel()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; it is what the navigation controller uses to find
      // the destination.
      return R.id.action_faqFragment_to_faqCategorySectionFragment;
    }
  }

  /**
   * Route to the detail screen carrying two string arguments, "title" and "sessionId".
   */
  public static class ActionFaqFragmentToFaqDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Title is stored before sessionId is checked, but a throw here discards the half-filled
     * object, so no caller ever sees it.
     */
    private ActionFaqFragmentToFaqDetailFragment(@NonNull String title, @NonNull String sessionId) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (sessionId == null) {
        throw new IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sessionId", sessionId);
    }

    @NonNull
    public ActionFaqFragmentToFaqDetailFragment setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionFaqFragmentToFaqDetailFragment setSessionId(@NonNull String sessionId) {
      if (sessionId == null) {
        throw new IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sessionId", sessionId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Both values are plain strings, so they go straight into the Bundle without the Parcelable
      // or Serializable choice the other route makes.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outBundle.putString("title", title);
      }
      if (arguments.containsKey("sessionId")) {
        String sessionId = (String) arguments.get("sessionId");
        __outBundle.putString("sessionId", sessionId);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSessionId() {
      return (String) arguments.get("sessionId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFaqFragmentToFaqDetailFragment that = (ActionFaqFragmentToFaqDetailFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("sessionId") != that.arguments.containsKey("sessionId")) {
        return false;
      }
      // Same pattern as title: presence first, then value equality with a null-safe comparison.
      if (getSessionId() != null ? !getSessionId().equals(that.getSessionId()) : that.getSessionId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      // The fold runs title, then sessionId, then action id, so swapping the two strings changes
      // the hash.
      result = 31 * result + (getSessionId() != null ? getSessionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFaqFragmentToFaqDetailFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", sessionId=" + getSessionId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_faqFragment_to_faqDetailFragment;
    }
  }
}
