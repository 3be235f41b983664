/*
 * Holds the question and answer strings passed to the FAQ question-answer screen and moves them
 * between a Bundle, a SavedStateHandle, and a Builder. fromBundle and fromSavedStateHandle both
 * demand that the two keys are present and non-null, checking question first, and throw
 * IllegalArgumentException otherwise. toBundle and toSavedStateHandle write back only the keys
 * present in the map, so a read after a write gives equal args. The Builder keeps its own map and
 * passes it to the private map-copying constructor on build, so an args object does not change
 * when its builder is changed afterwards.
 */
package se.welvenex.app.fragments.faq;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FaqQuestionAnswerFragmentArgs implements NavArgs {
  /**
   * Internal store keyed by argument name; equals, hashCode and both export methods read from it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private FaqQuestionAnswerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FaqQuestionAnswerFragmentArgs(HashMap argumentsMap) {
    // Copies entries into this object's own map, so later puts on the builder's map do not reach
    // it.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FaqQuestionAnswerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FaqQuestionAnswerFragmentArgs __result = new FaqQuestionAnswerFragmentArgs();
    // Set before any read so that values unpacked from the Bundle are resolved with this class's
    // loader.
    bundle.setClassLoader(FaqQuestionAnswerFragmentArgs.class.getClassLoader());
    // A missing key and a key present with a null value throw different messages, but both stop
    // parsing at the first bad argument.
    if (bundle.containsKey("question")) {
      String question;
      question = bundle.getString("question");
      if (question == null) {
        throw new IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("question", question);
    } else {
      throw new IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue");
    }
    // Only reached once question has passed, so a bundle missing both arguments reports question.
    if (bundle.containsKey("answer")) {
      String answer;
      answer = bundle.getString("answer");
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("answer", answer);
    } else {
      throw new IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FaqQuestionAnswerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // No class loader step is needed here because the handle holds values as objects rather than
    // in parcelled form.
    FaqQuestionAnswerFragmentArgs __result = new FaqQuestionAnswerFragmentArgs();
    if (savedStateHandle.contains("question")) {
      String question;
      question = savedStateHandle.get("question");
      if (question == null) {
        throw new IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("question", question);
    } else {
      throw new IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("answer")) {
      String answer;
      answer = savedStateHandle.get("answer");
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("answer", answer);
    } else {
      throw new IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getQuestion() {
    return (String) arguments.get("question");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAnswer() {
    return (String) arguments.get("answer");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only keys that are present; args from fromBundle or the Builder always hold both, so
    // the result has both.
    Bundle __result = new Bundle();
    if (arguments.containsKey("question")) {
      String question = (String) arguments.get("question");
      __result.putString("question", question);
    }
    if (arguments.containsKey("answer")) {
      String answer = (String) arguments.get("answer");
      __result.putString("answer", answer);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Builds a fresh handle each call, so changes to the returned handle do not affect this args
    // object.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("question")) {
      String question = (String) arguments.get("question");
      __result.set("question", question);
    }
    if (arguments.containsKey("answer")) {
      String answer = (String) arguments.get("answer");
      __result.set("answer", answer);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FaqQuestionAnswerFragmentArgs that = (FaqQuestionAnswerFragmentArgs) object;
    // Presence of each key is compared before its value, question before answer.
    if (arguments.containsKey("question") != that.arguments.containsKey("question")) {
      return false;
    }
    if (getQuestion() != null ? !getQuestion().equals(that.getQuestion()) : that.getQuestion() != null) {
      return false;
    }
    if (arguments.containsKey("answer") != that.arguments.containsKey("answer")) {
      return false;
    }
    if (getAnswer() != null ? !getAnswer().equals(that.getAnswer()) : that.getAnswer() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // There is no action id here, so the hash folds just the two strings: with question hash q and
    // answer hash a the result is 31 * (31 + q) + a.
    result = 31 * result + (getQuestion() != null ? getQuestion().hashCode() : 0);
    result = 31 * result + (getAnswer() != null ? getAnswer().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FaqQuestionAnswerFragmentArgs{"
        + "question=" + getQuestion()
        + ", answer=" + getAnswer()
        + "}";
  }

  /**
   * Mutable helper for making or altering args; each build wraps a copy of the current map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FaqQuestionAnswerFragmentArgs original) {
      // Starts from an existing args object's values, so only the changed fields need setting.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String question, @NonNull String answer) {
      // Question is checked and stored before answer, so a null answer throws with question
      // already set in a builder the caller never gets back.
      if (question == null) {
        throw new IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("question", question);
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("answer", answer);
    }

    @NonNull
    public FaqQuestionAnswerFragmentArgs build() {
      // Each call makes a new args object with its own copy of the map, so building twice and
      // setting in between gives two independent results.
      FaqQuestionAnswerFragmentArgs result = new FaqQuestionAnswerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setQuestion(@NonNull String question) {
      // Same null rule as the constructor, so a builder can never hold a null value.
      if (question == null) {
        throw new IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("question", question);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAnswer(@NonNull String answer) {
      if (answer == null) {
        throw new IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("answer", answer);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQuestion() {
      return (String) arguments.get("question");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAnswer() {
      return (String) arguments.get("answer");
    }
  }
}
