/*
 * Wraps an ActivityLogModel so Android can pass it through a Parcel, writing and reading its
 * fields in one fixed order. CREATOR and writeToParcel each start a fresh IdentityCollection and
 * hand off to the static read and write, which other parcel code can also call with a shared
 * collection. The identity map lets an instance already written in the same pass be stored as just
 * its key, and read back as that same object. Nullable boxed fields are preceded by an int flag,
 * and read must consume every value in exactly the order write produced it.
 */
package com.welrozo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrozo.data.model.user.UserModel;

import org.parceler.IdentityCollection;

import org.parceler.ParcelerRuntimeException;

public class ActivityLogModel$$Parcelable
    implements Parcelable {
  private ActivityLogModel activityLogModel$$0;
  public static final Parcelable.Creator<ActivityLogModel$$Parcelable> CREATOR = new Parcelable.Creator<ActivityLogModel$$Parcelable>() {


    @Override
    public ActivityLogModel$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new ActivityLogModel$$Parcelable(ActivityLogModel$$Parcelable.read(parcel$$1, new IdentityCollection()));
    }

    @Override
    public ActivityLogModel$$Parcelable[] newArray(int size) {
      return new ActivityLogModel$$Parcelable[size];
    }
  };

  public ActivityLogModel$$Parcelable(ActivityLogModel activityLogModel$$2) {
    activityLogModel$$0 = activityLogModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$3, int flags) {
    write(activityLogModel$$0, parcel$$3, flags, new IdentityCollection());
  }

  public static void write(ActivityLogModel activityLogModel$$1, Parcel parcel$$4, int flags, IdentityCollection identityMap$$1) {
    int identity$$1 = identityMap$$1.getKey(activityLogModel$$1);
    if (identity$$1 != -1) {
      parcel$$4.writeInt(identity$$1);
    } else {
      // A model not yet in the map gets a new key from put; that key is written ahead of all its
      // fields.
      parcel$$4.writeInt(identityMap$$1.put(activityLogModel$$1));
      parcel$$4.writeString(activityLogModel$$1.getPayloadId());
      // Boxed values carry a flag first: -1 means null and nothing follows, 1 means the value
      // follows, and a Boolean is then stored as 1 or 0.
      if (activityLogModel$$1.getRead() == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(1);
        parcel$$4.writeInt(activityLogModel$$1.getRead ()?1:0);
      }
      parcel$$4.writeString(activityLogModel$$1.getActivitySummary());
      if (activityLogModel$$1.getUserId() == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(1);
        parcel$$4.writeInt(activityLogModel$$1.getUserId());
      }
      // MediaAggregate is written through its own Parcelable support; read rebuilds it using this
      // class's class loader.
      parcel$$4.writeParcelable(activityLogModel$$1.getMediaAggregate(), flags);
      parcel$$4.writeString(activityLogModel$$1.getNoteUUID());
      if (activityLogModel$$1.getActivityDate() == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(1);
        parcel$$4.writeLong(activityLogModel$$1.getActivityDate());
      }
      // getDeleted never returns null, so this always writes flag 1, and a null deleted flag reads
      // back as false.
      if (activityLogModel$$1.getDeleted() == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(1);
        parcel$$4.writeInt(activityLogModel$$1.getDeleted ()?1:0);
      }
      // The payload has no fixed type, so the converter writes it with its own null flag and
      // string form.
      new ActivityLogPayloadParcelConverter().toParcel(activityLogModel$$1.getPayload(), parcel$$4);
      parcel$$4.writeString(activityLogModel$$1.getAction());
      if (activityLogModel$$1.getId() == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(1);
        parcel$$4.writeInt(activityLogModel$$1.getId());
      }
      // getState turns a null state into 0 and stores it, so writing a model with no state also
      // sets its state to 0, and flag 1 is always written.
      if (activityLogModel$$1.getState() == null) {
        parcel$$4.writeInt(-1);
      } else {
        parcel$$4.writeInt(1);
        parcel$$4.writeInt(activityLogModel$$1.getState());
      }
      parcel$$4.writeString(activityLogModel$$1.getCategory());
      // The user travels by Java serialization and is cast back to UserModel on read.
      parcel$$4.writeSerializable(activityLogModel$$1.getUser ());
    }
  }

  /**
   * A key already in the map returns the instance stored for it; an unknown key builds a new model
   * field by field.
   */
  public static ActivityLogModel read(Parcel parcel$$6, IdentityCollection identityMap$$2) {
    ActivityLogModel activityLogModel$$3;
    int identity$$2 = parcel$$6.readInt();
    if (identityMap$$2.containsKey(identity$$2)) {
      // A key that is reserved but has no instance yet cannot be returned, so reading stops with a
      // ParcelerRuntimeException.
      if (identityMap$$2.isReserved(identity$$2)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); }
      activityLogModel$$3 = (ActivityLogModel) identityMap$$2.get(identity$$2);
    } else {
      // The empty model is stored under a freshly reserved key before any field is read; after all
      // fields it is also stored under the key read from the parcel, so later references to that
      // key return this instance.
      int writerId$$1 = identityMap$$2.reserve();
      activityLogModel$$3 = new ActivityLogModel();
      identityMap$$2.put(writerId$$1, activityLogModel$$3);
      activityLogModel$$3.setPayloadId(parcel$$6.readString());
      // Each ternary reads the flag first, and only when it is not negative is the second readInt
      // or readLong evaluated, matching the flag-then-value layout of write.
      activityLogModel$$3.setRead(parcel$$6.readInt() < 0 ? null : parcel$$6.readInt() == 1);
      activityLogModel$$3.setActivitySummary(parcel$$6.readString());
      activityLogModel$$3.setUserId(parcel$$6.readInt() < 0 ? null : parcel$$6.readInt());
      activityLogModel$$3.setMediaAggregate((MediaAggregate) parcel$$6.readParcelable(ActivityLogModel$$Parcelable.class.getClassLoader()));
      activityLogModel$$3.setNoteUUID(parcel$$6.readString());
      activityLogModel$$3.setActivityDate(parcel$$6.readInt() < 0 ? null : parcel$$6.readLong());
      activityLogModel$$3.setDeleted(parcel$$6.readInt() < 0 ? null : parcel$$6.readInt() == 1);
      activityLogModel$$3.setPayload(new ActivityLogPayloadParcelConverter().fromParcel(parcel$$6));
      activityLogModel$$3.setAction(parcel$$6.readString());
      activityLogModel$$3.setId(parcel$$6.readInt() < 0 ? null : parcel$$6.readInt());
      activityLogModel$$3.setState(parcel$$6.readInt() < 0 ? null : parcel$$6.readInt());
      activityLogModel$$3.setCategory(parcel$$6.readString());
      activityLogModel$$3.setUser ((UserModel)  parcel$$6.readSerializable());
      identityMap$$2.put(identity$$2, activityLogModel$$3);
    }
    return activityLogModel$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public ActivityLogModel getParcel() {
    return activityLogModel$$0;
  }
}
