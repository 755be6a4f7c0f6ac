/*
 * A single-line editor that tracks labelled text ranges and keeps their offsets in step with
 * typing. The ranges are a list of inserted objects plus three single slots: project, task and
 * weather. The setter methods insert label text at the caret, or swap it into the range the caret
 * sits inside. The TextWatcher added in the constructor snapshots the old text, then shifts,
 * shrinks or drops ranges by comparing old and new lengths. onSelectionChanged caches the caret,
 * which every range check reads. Spans in the highlight color are added only to ranges whose
 * interior holds that cached caret.
 */
package com.brarotia.insite.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;

import app.toast.CustomerToast;
import app.common.core.widget.model.TextObject;

import java.util.ArrayList;
import java.util.List;

/**
 * All range state lives in public mutable fields. Offsets index into getText() with an exclusive
 * end, which matches the substring(start, end) calls that rebuild each label's text. A start of -1
 * is treated as "not placed" by the checks below.
 */
public class REditText extends AppCompatEditText {


	//默认高亮色
	public final int defaultHighlightColor = Color.parseColor("#FE6A30");
	//默认背景色
	public final int defaultBackgroundColor = Color.parseColor("#FFFFFF");

	/**
	 * Read from styleable index 1 in the constructor; used for every ForegroundColorSpan added
	 * below.
	 */
	public int highlightColor = defaultHighlightColor;
	/**
	 * Read from styleable index 0 in the constructor.
	 */
	public int backgroundColor = defaultBackgroundColor;

	/**
	 * Labels added through setObject, kept in insertion order rather than text order. The watcher
	 * adjusts each entry's offsets in place on every edit.
	 */
	public List<TextObject> objectList = new ArrayList();
	//变化前的文字
	public String lastText;
	/**
	 * Counts edits that grew the text. The project, task and weather slots shift for text inserted
	 * before them only once this exceeds 1, so the first growing edit never moves them.
	 */
	public int changeCount = 0;
	/**
	 * The three single-label slots start as empty TextObjects. The set* methods replace them, and
	 * deleting the whole project or task range resets that slot to a fresh empty object.
	 */
	public TextObject taskData = new TextObject();
	public TextObject projectData = new TextObject();
	public TextObject weatherData = new TextObject();

	/**
	 * 起始位置
	 */
	public int selectionStart = -1;
	/**
	 * 结束位置
	 */
	public int selectionEnd;

	/**
	 * 被删除的edittext标签
	 */
	public ArrayList<TextObject> removedObjects = new ArrayList();

	/**
	 * Code-created instances go through the attribute constructor with no attributes, so both
	 * colors fall back to the defaults.
	 */
	public REditText(Context context) {
		this(context, null);
	}

	public REditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// getColor reads by position within the REditText styleable array, so the attribute order
		// in that declaration decides which value lands in which field.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.REditText);
		//初始化背景色
		backgroundColor = typedArray.getColor(0, defaultBackgroundColor);
		//初始化高亮色
		highlightColor = typedArray.getColor(1, defaultHighlightColor);
		// Both colors must be read before recycling, because the TypedArray must not be used after
		// this call.
		typedArray.recycle();
		// Registering here means every later change to the Editable runs through the watcher,
		// including the insert and delete calls made by the setters below.
		addChangeListener();
	}

	/**
	 * Caches the caret for the watcher and the span helpers, then re-adds the highlight to any
	 * range the caret has moved into. Ranges already marked changed are skipped.
	 */
	@Override
	public void onSelectionChanged(int selStart, int selEnd) {
		super.onSelectionChanged(selStart, selEnd);
		selectionStart = selStart;
		selectionEnd = selEnd;
		Logger.d("---------------selStart:" + selStart);
		Logger.d("---------------selEnd:" + selEnd);
		Logger.d("---------------currentSelectionStart:" + selectionStart);
		Logger.d("---------------currentSelectionEnd:" + selectionEnd);
		// applySpan colors the range only when the new caret lies strictly inside it, so a caret
		// at either boundary leaves it uncolored.
		if (projectData != null && !projectData.changed) {
			applySpan(getText().toString(), projectData);
		}
		if (taskData != null && !taskData.changed) {
			applySpan(getText().toString(), taskData);
		}
		if (weatherData != null && !weatherData.changed) {
			applySpan(getText().toString(), weatherData);
		}
		if (objectList == null || objectList.size() == 0) {

		} else {
			for (int i = 0; i < objectList.size(); i++) {
				// This uses strict bounds, so for a label at 4..9 only carets 5 through 8 trigger
				// a re-highlight.
				if (selStart > objectList.get(i).startPosition && selStart < objectList.get(i).endPosition) {
					if (!objectList.get(i).changed) {
						// This recolors every object that contains the caret, not only entry i.
						applyObjectSpans(getText().toString());
					}
				}
			}

		}
	}

	//获取输入框的所有对象列表
	public List<TextObject> getObjects() {
		// Each stored object's symbol is stripped from its text in place before it is added. The
		// returned list is new, but its elements are the same objects that objectList holds.
		List<TextObject> nList = new ArrayList<>();
		if (objectList != null && objectList.size() > 0) {
			for (int i = 0; i < objectList.size(); i++) {
				TextObject data = objectList.get(i);
				String objectText = data.getObjectText();
				objectText = objectText.replace(data.getSymbol(), "");
				data.setObjectText(objectText);
				nList.add(data);
			}
		}
		return nList;
	}

	//已有标签列表植入
	public void setObject(TextObject textObject) {
		// Inserts a label at the widget's live caret, or replaces the existing object whose
		// interior holds the cached caret. Null input or empty text is ignored.
		if (textObject == null) {
			return;
		}
		String objectText = textObject.getObjectText();
		if (TextUtils.isEmpty(objectText)) {
			return;
		}
		textObject.setObjectText(objectText);
		// This is the live selection from the widget. The replacement search below uses the cached
		// selectionStart field instead.
		int selectStart = getSelectionStart();
		Editable editable = getText();
		if (objectList.size() == 0) {
			// The limit counts the label being added, and a total of exactly 300 is already
			// refused. For example, 290 existing plus 10 new gives 300, so a toast shows and
			// nothing is inserted.
			if (editable.length() + objectText.length() >= 300) {
				CustomerToast.showShortToast(getContext(), "文字录入已达上限");
				return;
			}
			// The entry is recorded and added before insert runs, so the watcher fired by insert
			// already finds it in objectList.
			textObject.startPosition = selectStart;
			textObject.endPosition = selectStart + textObject.getObjectText().length();
			objectList.add(textObject);
			editable.insert(selectStart, objectText);
			// Collapses any selection to its end after the insert.
			setSelection(getSelectionEnd());
		} else {
			// Once the list has entries, the text is first checked on its own against the limit,
			// with a different toast message.
			if (editable.toString().length() >= 300) {
				CustomerToast.showShortToast(getContext(), "文字录入已达上限，已暂停文字转译");
				return;
			}
			for (int i = 0; i < objectList.size(); i++) {
				int startPosition = objectList.get(i).startPosition;
				int endPosition = objectList.get(i).endPosition;
				// Only an object whose interior holds the cached caret is replaced; a caret
				// sitting on a boundary falls through to a plain insert.
				if (startPosition != -1 && selectionStart > startPosition && selectionStart < endPosition) {
					if (selectStart >= 0) {
						if (editable.length() + objectText.length() >= 300) {
							CustomerToast.showShortToast(getContext(), "文字录入已达上限");
							return;
						}
						// Inserting at the old end before deleting keeps startPosition valid for
						// the delete. For a label at 4..8 and new text "abc", the insert at 8
						// leaves the old label at 4..8, and deleting 4..8 leaves "abc" at 4..7.
						editable.insert(endPosition, objectText);
						editable.delete(startPosition, endPosition);
						textObject.startPosition = startPosition;
						textObject.endPosition = startPosition + textObject.getObjectText().length();
						// The new object takes the old one's index, so list order is kept.
						objectList.set(i, textObject);
						setSelection(getSelectionEnd());
						return;
					}
				}
			}
			if (objectList.size() > 0) {
				if (editable.length() + objectText.length() >= 300) {
					CustomerToast.showShortToast(getContext(), "文字录入已达上限");
					return;
				}
				// With no object enclosing the caret, the label is appended and inserted at the
				// live caret, as in the empty-list case.
				textObject.startPosition = selectStart;
				textObject.endPosition = selectStart + textObject.getObjectText().length();
				objectList.add(textObject);
				Logger.d("====================objectText1111:" + objectText);
				Logger.d("====================startPosition1111:" + textObject.startPosition);
				Logger.d("====================endPosition1111:" + textObject.endPosition);
				editable.insert(selectStart, objectText);
			}
			setSelection(getSelectionEnd());
		}
	}

	//已有项目范围植入
	public void setObjectData(TextObject data) {
		// Sets the project slot. If the slot is empty, data is adopted with its own offsets.
		// Otherwise the slot's current range is swapped for data's text when the cached caret is
		// inside it.
		if (projectData == null) {
			return;
		}
		Editable editable = getText();
		if (TextUtils.isEmpty(projectData.getObjectText())) {
			// Here the offsets come from data itself and are not recomputed after the insert and
			// delete below.
			projectData = data;
			int p_startPositon = projectData.startPosition;
			int p_endPositon = projectData.endPosition;
			if (p_startPositon != -1) {
				if (selectionStart > p_startPositon && selectionStart < p_endPositon) {
					editable.insert(p_endPositon, data.getObjectText());
					editable.delete(p_startPositon, p_endPositon);
				}
			}

		} else {
			int p_startPositon = projectData.startPosition;
			int p_endPositon = projectData.endPosition;
			if (p_startPositon != -1) {
				if (selectionStart > p_startPositon && selectionStart < p_endPositon) {
					editable.insert(p_endPositon, data.getObjectText());
					editable.delete(p_startPositon, p_endPositon);
					// Positions start where the old label began, which is where the new text now
					// sits.
					data.startPosition = p_startPositon;
					data.endPosition = p_startPositon + data.getObjectText().length();
					projectData = data;
					// Puts the caret right after the new project text.
					setSelection(data.endPosition);
				}
			}
		}
		// Colors the slot only if the cached caret is inside its range.
		applySpan(editable.toString(), projectData);
	}

	//已有任务植入
	public void setObjectTask(TextObject task) {
		// Mirrors setObjectData for the task slot. No span is added directly here; the watcher run
		// by the Editable edits below reapplies it.
		if (taskData == null) {
			return;
		}
		if (TextUtils.isEmpty(this.taskData.getObjectText())) {
			taskData = task;
			Editable editable = getText();
			int taskStartPositon = taskData.startPosition;
			int taskEndPositon = taskData.endPosition;
			if (taskStartPositon != -1) {
				if (selectionStart > taskStartPositon && selectionStart < taskEndPositon) {
					editable.insert(taskEndPositon, task.getObjectText());
					editable.delete(taskStartPositon, taskEndPositon);
				}
			}
		} else {
			Editable editable = getText();
			int taskStartPositon = taskData.startPosition;
			int taskEndPositon = taskData.endPosition;
			if (taskStartPositon != -1) {
				if (selectionStart > taskStartPositon && selectionStart < taskEndPositon) {
					editable.insert(taskEndPositon, task.getObjectText());
					editable.delete(taskStartPositon, taskEndPositon);
					// Positions start where the old label began, which is where the new text now
					// sits.
					task.startPosition = taskStartPositon;
					task.endPosition = taskStartPositon + task.getObjectText().length();
					taskData = task;
					setSelection(task.endPosition);
				}
			}
		}
	}

	//已有天气植入
	public void setObjectWeather(TextObject weather) {
		// Mirrors setObjectData for the weather slot. Unlike the project and task setters, it does
		// not move the caret after a replacement.
		Editable editable = getText();
		if (TextUtils.isEmpty(weatherData.getObjectText())) {
			weatherData = weather;
			int weatherStartPositon = weatherData.startPosition;
			int weatherEndPositon = weatherData.endPosition;
			if (weatherStartPositon != -1) {
				if (selectionStart > weatherStartPositon && selectionStart < weatherEndPositon) {
					editable.insert(weatherEndPositon, weather.getObjectText());
					editable.delete(weatherStartPositon, weatherEndPositon);
				}
			}
		} else {
			int weatherStartPositon = weatherData.startPosition;
			int weatherEndPositon = weatherData.endPosition;
			if (weatherStartPositon != -1) {
				if (selectionStart > weatherStartPositon && selectionStart < weatherEndPositon) {
					editable.insert(weatherEndPositon, weather.getObjectText());
					editable.delete(weatherStartPositon, weatherEndPositon);
					// Positions start where the old label began, which is where the new text now
					// sits.
					weather.startPosition = weatherStartPositon;
					weather.endPosition = weatherStartPositon + weather.getObjectText().length();
					weatherData = weather;
				}
			}
		}
		// Colors the weather range if the cached caret lies inside it.
		applySpan(editable.toString(), weatherData);
	}


	//输入监听
	private void addChangeListener() {
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int spart, int count, int after) {
				// Snapshot of the old text, read by onTextChanged to compute how many characters
				// were removed or added.
				lastText = s.toString();
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any exception thrown while adjusting offsets, such as a substring out of range,
				// is printed. The spans at the end of this method are still reapplied.
				try {
					// Every branch below classifies the edit with the caret cached by
					// onSelectionChanged rather than a fresh query. Each one subtracts the length
					// difference, lastText.length() - s.length(), from the affected offsets.
					if (lastText.length() > s.toString().length()) {
						//内容减少，修正各标签的位置
						if (!TextUtils.isEmpty(projectData.getObjectText())) {
							int p_startPositon = projectData.startPosition;
							int p_endPositon = projectData.endPosition;
							// A non-empty cached selection is handled as a range deletion, checked
							// against where the selection lies relative to the label.
							if (getCurrentSelectionStart(REditText.this) != getCurrentSelectionEnd(REditText.this)) {
								// The selection starts before the label and ends inside it. For a
								// label at 5..10 with 3..7 deleted (4 chars), the start becomes 3
								// and the end 10 - 4 = 6.
								if (getCurrentSelectionStart(REditText.this) < projectData.startPosition && getCurrentSelectionEnd(REditText.this) >= projectData.startPosition && getCurrentSelectionEnd(REditText.this) < projectData.endPosition) {
									projectData.changed = true;
									projectData.startPosition = getCurrentSelectionStart(REditText.this);
									projectData.endPosition = projectData.endPosition - (lastText.length() - s.length());
									projectData.setObjectText(s.toString().substring(projectData.startPosition, projectData.endPosition));
								} else if (getCurrentSelectionStart(REditText.this) > projectData.startPosition && getCurrentSelectionStart(REditText.this) < projectData.endPosition && getCurrentSelectionEnd(REditText.this) > projectData.endPosition) {
									projectData.changed = true;
									// The selection starts inside the label and runs past it, so
									// the label is cut at the selection start. For a label at
									// 5..10 with 8..12 deleted, the range becomes 5..8.
									projectData.endPosition = projectData.endPosition - (projectData.endPosition - getCurrentSelectionStart(REditText.this));
									projectData.setObjectText(s.toString().substring(projectData.startPosition, projectData.endPosition));
								} else if (getCurrentSelectionEnd(REditText.this) < projectData.startPosition) {
									// The whole deletion lies before the label, so both ends shift
									// left by the deleted count.
									projectData.startPosition = projectData.startPosition - (lastText.length() - s.length());
									projectData.endPosition = projectData.endPosition - (lastText.length() - s.length());
									projectData.setObjectText(s.toString().substring(projectData.startPosition, projectData.endPosition));
								} else if (getCurrentSelectionEnd(REditText.this) < projectData.endPosition && getCurrentSelectionStart(REditText.this) > projectData.startPosition) {
									projectData.changed = true;
									// The deletion lies inside the label, so only the end moves
									// in.
									projectData.endPosition = projectData.endPosition - (lastText.length() - s.length());
									projectData.setObjectText(s.toString().substring(projectData.startPosition, projectData.endPosition));
								} else if (getCurrentSelectionStart(REditText.this) <= projectData.startPosition && getCurrentSelectionEnd(REditText.this) >= projectData.endPosition) {
									// A deleted range that covers the whole label drops it, and
									// projectData is reset to an empty label.
									projectData = new TextObject();
								}
							} else if (getCurrentSelectionStart(REditText.this) == getCurrentSelectionEnd(REditText.this)) {
								// A collapsed caret means a single backspace or delete. With the
								// caret inside the label, the end moves in by the removed count.
								if (p_startPositon != -1 && getCurrentSelectionStart(REditText.this) > p_startPositon && getCurrentSelectionStart(REditText.this) < p_endPositon) {
									projectData.changed = true;
									projectData.endPosition = projectData.endPosition - (lastText.length() - s.toString().length());
									projectData.setObjectText(s.toString().substring(projectData.startPosition, projectData.endPosition));
								} else if (getCurrentSelectionStart(REditText.this) <= projectData.startPosition) {
									// The caret is at or before the label start, so the whole
									// label shifts left.
									projectData.startPosition = projectData.startPosition - (lastText.length() - s.toString().length());
									projectData.endPosition = projectData.endPosition - (lastText.length() - s.toString().length());
									projectData.setObjectText(s.toString().substring(projectData.startPosition, projectData.endPosition));
								} else if (getCurrentSelectionStart(REditText.this) == projectData.endPosition) {
									// Backspacing at the label end trims its last character. For
									// example, 5..10 becomes 5..9.
									projectData.endPosition = projectData.endPosition - (lastText.length() - s.toString().length());
									projectData.setObjectText(s.toString().substring(projectData.startPosition, projectData.endPosition));

								} else if (getCurrentSelectionStart(REditText.this) > projectData.endPosition) {
									// This holds only when the cached caret is at least two past
									// the widget's live caret and before the task label. For
									// example, cached 12, live 10 and task at 15 set the end to
									// the change start.
									if (getCurrentSelectionStart(REditText.this) - 1 > getSelectionStart() && getCurrentSelectionStart(REditText.this) < taskData.startPosition) {
										Logger.d("====================currentSelectionStart:" + getCurrentSelectionStart(REditText.this));
										Logger.d("====================project_data.endPosition:" + projectData.endPosition);
										Logger.d("====================project_data.startPosition:" + projectData.startPosition);
										Logger.d("====================project_data.getSelectionStart:" + getSelectionStart());
										projectData.endPosition = start;
										projectData.setObjectText(s.toString().substring(projectData.startPosition, projectData.endPosition));
									} else {
										projectData.changed = true;
									}
								} else {
									projectData.changed = true;
								}
							}
						}
						if (!TextUtils.isEmpty(taskData.getObjectText())) {
							int t_startPositon = taskData.startPosition;
							int t_endPositon = taskData.endPosition;
							// The task slot gets the same range-deletion classification as the
							// project slot.
							if (getCurrentSelectionStart(REditText.this) != getCurrentSelectionEnd(REditText.this)) {
								// Unlike the project check, this needs the selection end strictly
								// past the task start.
								if (getCurrentSelectionStart(REditText.this) < taskData.startPosition && getCurrentSelectionEnd(REditText.this) > taskData.startPosition && getCurrentSelectionEnd(REditText.this) < taskData.endPosition) {
									taskData.changed = true;
									taskData.startPosition = getCurrentSelectionStart(REditText.this);
									taskData.endPosition = taskData.endPosition - (lastText.length() - s.length());
									taskData.setObjectText(s.toString().substring(taskData.startPosition, taskData.endPosition));
								} else if (getCurrentSelectionStart(REditText.this) > taskData.startPosition && getCurrentSelectionStart(REditText.this) < taskData.endPosition && getCurrentSelectionEnd(REditText.this) > taskData.endPosition) {
									taskData.endPosition = taskData.endPosition - (taskData.endPosition - getCurrentSelectionStart(REditText.this));
									taskData.setObjectText(s.toString().substring(taskData.startPosition, taskData.endPosition));
								} else if (getCurrentSelectionEnd(REditText.this) < taskData.startPosition) {
									taskData.startPosition = taskData.startPosition - (lastText.length() - s.length());
									taskData.endPosition = taskData.endPosition - (lastText.length() - s.length());
									taskData.setObjectText(s.toString().substring(taskData.startPosition, taskData.endPosition));
								} else if (getCurrentSelectionEnd(REditText.this) < taskData.endPosition && getCurrentSelectionStart(REditText.this) > taskData.startPosition) {
									taskData.changed = true;
									taskData.endPosition = taskData.endPosition - (lastText.length() - s.length());
									taskData.setObjectText(s.toString().substring(taskData.startPosition, taskData.endPosition));
								} else if (getCurrentSelectionStart(REditText.this) <= taskData.startPosition && getCurrentSelectionEnd(REditText.this) >= taskData.endPosition) {
									taskData = new TextObject();
								}
							} else if (getCurrentSelectionStart(REditText.this) == getCurrentSelectionEnd(REditText.this)) {
								// Collapsed-caret handling for the task slot, the same as for the
								// project slot.
								if (t_startPositon != -1 && getCurrentSelectionStart(REditText.this) > t_startPositon && getCurrentSelectionStart(REditText.this) < t_endPositon) {
									taskData.changed = true;
									taskData.endPosition = taskData.endPosition - (lastText.length() - s.toString().length());
									taskData.setObjectText(s.toString().substring(taskData.startPosition, taskData.endPosition));
								} else if (getCurrentSelectionStart(REditText.this) <= taskData.startPosition) {
									taskData.startPosition = taskData.startPosition - (lastText.length() - s.toString().length());
									taskData.endPosition = taskData.endPosition - (lastText.length() - s.toString().length());
									taskData.setObjectText(s.toString().substring(taskData.startPosition, taskData.endPosition));
								} else if (getCurrentSelectionStart(REditText.this) == taskData.endPosition) {
									taskData.endPosition = taskData.endPosition - (lastText.length() - s.toString().length());
									taskData.setObjectText(s.toString().substring(taskData.startPosition, taskData.endPosition));
								} else if (getCurrentSelectionStart(REditText.this) > taskData.endPosition) {
									Logger.d("====================currentSelectionStart55555:" + getCurrentSelectionStart(REditText.this));
									Logger.d("====================project_data.endPosition55555:" + taskData.endPosition);
									Logger.d("====================project_data.startPosition555555555:" + taskData.startPosition);
									Logger.d("====================project_data.getSelectionStart5555555555:" + getSelectionStart());
									// The upper bound here is the start of the first entry in
									// objectList.
									if (getCurrentSelectionStart(REditText.this) - 1 > getSelectionStart() && getCurrentSelectionStart(REditText.this) < objectList.get(0).startPosition) {
										taskData.endPosition = start;
										taskData.setObjectText(s.toString().substring(taskData.startPosition, taskData.endPosition));
									} else {
										taskData.changed = true;
									}
								} else {
									taskData.changed = true;
								}
							}
						}
						// Each inserted object is classified by the same caret-versus-range rules.
						// Entries to drop are only queued during the loop.
						for (int i = 0; i < objectList.size(); i++) {
							if (getCurrentSelectionStart(REditText.this) == getCurrentSelectionEnd(REditText.this)) {
								// A backspace inside the label shrinks its end and marks it
								// changed.
								if (getCurrentSelectionStart(REditText.this) > objectList.get(i).startPosition && getCurrentSelectionStart(REditText.this) < objectList.get(i).endPosition) {
									objectList.get(i).changed = true;
									objectList.get(i).endPosition = objectList.get(i).endPosition - (lastText.length() - s.toString().length());
									objectList.get(i).setObjectText(s.toString().substring(objectList.get(i).startPosition, objectList.get(i).endPosition));
								} else if (getCurrentSelectionStart(REditText.this) == objectList.get(i).endPosition) {
									objectList.get(i).endPosition = objectList.get(i).endPosition - (lastText.length() - s.toString().length());
									objectList.get(i).setObjectText(s.toString().substring(objectList.get(i).startPosition, objectList.get(i).endPosition));
									// A label trimmed from its end down to one character is queued
									// for removal.
									if (objectList.get(i).getObjectText().length() == 1) {
										//将要清除的程序块添加到removedObjects中
										removedObjects.add(objectList.get(i));
									}
								} else if (objectList.get(i).startPosition >= getCurrentSelectionStart(REditText.this)) {
									// A label at or after the caret shifts left as a whole.
									objectList.get(i).endPosition = objectList.get(i).endPosition - (lastText.length() - s.toString().length());
									objectList.get(i).startPosition = objectList.get(i).startPosition - (lastText.length() - s.toString().length());
									objectList.get(i).setObjectText(s.toString().substring(objectList.get(i).startPosition, objectList.get(i).endPosition));
								} else {
									int startPosition = getCurrentSelectionStart(REditText.this);
									int endPosition = objectList.get(i).endPosition;
								}
							} else if (getCurrentSelectionStart(REditText.this) != getCurrentSelectionEnd(REditText.this)) {
								// The selection starts inside the label and extends past it, so
								// the label is cut at the selection start.
								if (getCurrentSelectionStart(REditText.this) > objectList.get(i).startPosition && getCurrentSelectionStart(REditText.this) < objectList.get(i).endPosition && getCurrentSelectionEnd(REditText.this) > objectList.get(i).endPosition) {
									objectList.get(i).endPosition = objectList.get(i).endPosition - (objectList.get(i).endPosition - getCurrentSelectionStart(REditText.this));
									objectList.get(i).setObjectText(s.toString().substring(objectList.get(i).startPosition, objectList.get(i).endPosition));
								} else if (getCurrentSelectionStart(REditText.this) <= objectList.get(i).startPosition && getCurrentSelectionEnd(REditText.this) >= objectList.get(i).endPosition) {
									//将要清除的程序块添加到removedObjects中
									removedObjects.add(objectList.get(i));
								} else if (getCurrentSelectionStart(REditText.this) < objectList.get(i).startPosition && getCurrentSelectionEnd(REditText.this) > objectList.get(i).startPosition && getCurrentSelectionEnd(REditText.this) < objectList.get(i).endPosition) {
									// The selection starts before the label and ends inside it, so
									// the start moves to the selection start and the end shrinks.
									objectList.get(i).startPosition = getCurrentSelectionStart(REditText.this);
									objectList.get(i).endPosition = objectList.get(i).endPosition - (lastText.length() - s.length());
									objectList.get(i).setObjectText(s.toString().substring(objectList.get(i).startPosition, objectList.get(i).endPosition));
								} else if (getCurrentSelectionStart(REditText.this) > objectList.get(i).startPosition && getCurrentSelectionEnd(REditText.this) > objectList.get(i).startPosition && getCurrentSelectionEnd(REditText.this) < objectList.get(i).endPosition) {
									// The deletion lies wholly inside the label.
									objectList.get(i).changed = true;
									objectList.get(i).endPosition = objectList.get(i).endPosition - (lastText.length() - s.length());
									objectList.get(i).setObjectText(s.toString().substring(objectList.get(i).startPosition, objectList.get(i).endPosition));
								} else if (getCurrentSelectionStart(REditText.this) <= objectList.get(i).endPosition && objectList.get(i).startPosition >= getCurrentSelectionEnd(REditText.this)) {
									// The selection ends at or before the label start, so the
									// label shifts left.
									objectList.get(i).endPosition = objectList.get(i).endPosition - (lastText.length() - s.toString().length());
									objectList.get(i).startPosition = objectList.get(i).startPosition - (lastText.length() - s.toString().length());
									objectList.get(i).setObjectText(s.toString().substring(objectList.get(i).startPosition, objectList.get(i).endPosition));
								}
							}
						}
						// Removing after the loop keeps the indices stable while iterating.
						// List.remove(Object) drops the first element that TextObject's equals
						// matches.
						for (int i1 = 0; i1 < removedObjects.size(); i1++) {
							//将要清除的程序块从 objects删除
							objectList.remove(removedObjects.get(i1));
						}
					} else if (lastText.length() < s.toString().length()) {
						// Growth counter, checked below before the slots shift for text inserted
						// ahead of them.
						changeCount = changeCount + 1;
						Logger.d("---------------//editText 内容增加" + s.toString());
						if (!TextUtils.isEmpty(projectData.getObjectText())) {
							int p_startPositon = projectData.startPosition;
							int p_endPositon = projectData.endPosition;
							if (p_startPositon != -1) {
								// Typing strictly inside the project label extends its end. For a
								// label at 5..10 with 2 chars typed at 7, the range becomes 5..12.
								if (getCurrentSelectionStart(REditText.this) > p_startPositon && getCurrentSelectionStart(REditText.this) < p_endPositon) {
									projectData.changed = true;
									projectData.endPosition = projectData.endPosition + (s.toString().length() - lastText.length());
								} else {
									// From the second growing edit on, text inserted at or before
									// the label start pushes both ends right.
									if (changeCount > 1) {
										if (getCurrentSelectionStart(REditText.this) <= projectData.startPosition) {
											projectData.startPosition = projectData.startPosition + (s.toString().length() - lastText.length());
											projectData.endPosition = projectData.endPosition + (s.toString().length() - lastText.length());
										}
									}
								}
							}
							Logger.d("====================currentSelectionStart111111:" + getCurrentSelectionStart(REditText.this));
							Logger.d("====================project_data.endPosition11111111:" + projectData.endPosition);
							Logger.d("====================project_data.startPosition11111111111:" + projectData.startPosition);
						}
						if (!TextUtils.isEmpty(taskData.getObjectText())) {
							int t_startPositon = taskData.startPosition;
							int t_endPositon = taskData.endPosition;
							if (t_startPositon != -1) {
								// The task slot follows the same growth rules as the project slot.
								if (getCurrentSelectionStart(REditText.this) > t_startPositon && getCurrentSelectionStart(REditText.this) < t_endPositon) {
									taskData.changed = true;
									taskData.endPosition = taskData.endPosition + (s.toString().length() - lastText.length());
								} else {
									if (changeCount > 1) {
										if (getCurrentSelectionStart(REditText.this) <= taskData.startPosition) {
											taskData.startPosition = taskData.startPosition + (s.toString().length() - lastText.length());
											taskData.endPosition = taskData.endPosition + (s.toString().length() - lastText.length());
										}
									}
								}
							}
						}
						if (!TextUtils.isEmpty(weatherData.getObjectText())) {
							int w_startPositon = weatherData.startPosition;
							int w_endPositon = weatherData.endPosition;
							if (w_startPositon != -1) {
								// The weather slot follows the same growth rules as the project
								// slot.
								if (getCurrentSelectionStart(REditText.this) > w_startPositon && getCurrentSelectionStart(REditText.this) < w_endPositon) {
									weatherData.changed = true;
									weatherData.endPosition = weatherData.endPosition + (s.toString().length() - lastText.length());
								} else {
									if (changeCount > 1) {
										if (getCurrentSelectionStart(REditText.this) <= weatherData.startPosition) {
											weatherData.startPosition = weatherData.startPosition + (s.toString().length() - lastText.length());
											weatherData.endPosition = weatherData.endPosition + (s.toString().length() - lastText.length());
										}
									}
								}
							}
						}
						// Objects are not gated on changeCount. Each one either grows when typed
						// inside or shifts right when the caret is at or before its start.
						for (int i = 0; i < objectList.size(); i++) {
							if (getCurrentSelectionStart(REditText.this) > objectList.get(i).startPosition && getCurrentSelectionStart(REditText.this) < objectList.get(i).endPosition) {
								objectList.get(i).changed = true;
								objectList.get(i).endPosition = objectList.get(i).endPosition + (s.toString().length() - lastText.length());
								// The label text is rebuilt from the new string using the widened
								// range.
								objectList.get(i).setObjectText(s.toString().substring(objectList.get(i).startPosition, objectList.get(i).endPosition));
							} else {
								// A cached caret of -1 is the initial value before any selection
								// report, so no shift is made then.
								if (getCurrentSelectionStart(REditText.this) != -1) {
									if (getCurrentSelectionStart(REditText.this) <= objectList.get(i).startPosition) {
										objectList.get(i).startPosition = objectList.get(i).startPosition + (s.toString().length() - lastText.length());
										objectList.get(i).endPosition = objectList.get(i).endPosition + (s.toString().length() - lastText.length());
									}
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Spans are reapplied after every change, even after an exception, and again only
				// for ranges holding the cached caret.
				applyObjectSpans(REditText.this, s.toString());
				applySpan(REditText.this, s.toString(), projectData);
				applySpan(REditText.this, s.toString(), taskData);
				applySpan(REditText.this, s.toString(), weatherData);
			}

			@Override
			public void afterTextChanged(Editable s) {
				// This only warns; text past 300 characters is not removed here.
				if (s.toString().length() >= 300) {
					CustomerToast.showShortToast(getContext(), "文字录入已达上限");
				}
			}
		});

	}


	/**
	 * Static entry points that forward to the instance members. The watcher calls them with
	 * REditText.this.
	 */
	public static void applySpan(REditText editText, String lastText, TextObject object) {
		editText.applySpan(lastText, object);
	}

	public static void applyObjectSpans(REditText editText, String lastText1) {
		editText.applyObjectSpans(lastText1);
	}

	public static int getCurrentSelectionStart(REditText editText) {
		return editText.selectionStart;
	}

	/**
	 * Returns the cached selection end, not the widget's live value.
	 */
	public static int getCurrentSelectionEnd(REditText editText) {
		return editText.selectionEnd;
	}

	/**
	 * Returns the live list itself, so changes made by callers affect the tracking.
	 */
	public static List getObjectList(REditText editText) {
		return editText.objectList;
	}

	/**
	 * Each call adds a new ForegroundColorSpan and removes none. SPAN_EXCLUSIVE_EXCLUSIVE keeps
	 * text typed at either boundary outside the color.
	 */
	private void applySpan(String text, TextObject textObject) {
		if (getText() == null || textObject == null) {
			return;
		}
		Editable editable = getText();
		if (selectionStart > textObject.startPosition && selectionStart < textObject.endPosition) {
			editable.setSpan(new ForegroundColorSpan(highlightColor), textObject.startPosition, textObject.endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

	private void applyObjectSpans(String text) {
		// An empty list returns at once. With entries present, emptying the field clears every
		// object, since no offsets can remain valid.
		if (objectList.size() == 0) {
			return;
		}
		if (TextUtils.isEmpty(text)) {
			objectList.clear();
			return;
		}
		Editable editable = getText();
		for (int i = 0; i < objectList.size(); i++) {
			// Each entry has its own try, so one out-of-range offset does not stop the other
			// entries from being colored.
			try {
				int startPosition = objectList.get(i).startPosition;
				if (startPosition != -1) {
					if (selectionStart > objectList.get(i).startPosition && selectionStart < objectList.get(i).endPosition) {
						editable.setSpan(new ForegroundColorSpan(highlightColor), startPosition, objectList.get(i).endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
