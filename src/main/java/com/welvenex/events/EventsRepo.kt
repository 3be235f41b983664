/*
 * Keeps a local copy of the member's events and turns stored rows into typed event objects.
 * fetchEvents reads the current member, loads that member's events through GetMemberEventsUseCase,
 * writes them into the events database and then emits the loaded list. The observe and delete
 * methods go straight to the DAO of the database returned by EventsDatabase.getEventsDatabase for
 * the held Context. Reads pass every row through toModel, which picks a subclass by event name and
 * parses the stored JSON with the one shared Gson instance. The two toDbEvent overloads carry
 * created time, member number, name and raw data, so a model read back from the database can be
 * rebuilt into a row for deletion.
 */
package com.welvenex.events

import android.content.Context

import com.welvenex.events.EventViewModel.EventType
import com.welvenex.events.entities.DbEventModel
import com.welvenex.events.model.ChallengeCompleted
import com.welvenex.events.model.ChallengeCreated
import com.welvenex.events.model.ChallengeUpdated
import com.welvenex.events.model.CouponReceived
import com.welvenex.events.model.DirectPaymentFailed
import com.welvenex.events.model.DirectPaymentSuccess
import com.welvenex.events.model.EventModel
import com.welvenex.events.model.GiftReceived
import com.welvenex.events.model.GiftedSubscriptionReceived
import com.welvenex.events.model.InAppMessageReceived
import com.welvenex.events.model.MemberSurveyCreated
import com.welvenex.events.model.MessagePushed
import com.welvenex.events.model.MoneyReceivedAccountNotUpdated
import com.welvenex.events.model.OrderStatusChanged
import com.welvenex.events.model.PaymentCardRegistrationFailed
import com.welvenex.events.model.PaymentCardVerified
import com.welvenex.events.model.PaymentEventData
import com.welvenex.events.model.PunchCardCompleted
import com.welvenex.events.model.PunchReceived
import com.welvenex.events.model.SubscriptionRenewalFailed
import com.welvenex.events.model.SubscriptionRenewed
import com.welvenex.events.model.SwishPaymentRefundCompleted
import com.welvenex.events.model.TopUpSwishCompleted
import com.welvenex.events.model.TopUpSwishFailed
import com.welvenex.events.model.TopUpSwishPending
import com.welvenex.events.model.UnknownEventModel
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import welvenex.core.model.MemberModel
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.member.Event
import welvenex.core.usecases.member.GetMemberEventsUseCase

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Holds no event state of its own: memberRepo supplies the member whose number selects the events,
 * and context is only used to reach the events database on each call.
 */
class EventsRepo(
    private val memberRepo: MemberRepo,
    private val context: Context
) {
    /**
     * UPPER_CAMEL_CASE maps a Kotlin field to a JSON key with its first letter upper-cased, so a
     * field named amount is read from the key "Amount"; every event payload parsed in toModel goes
     * through this instance.
     */
    private val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
        .create()

    /**
     * firstOrError takes only the first member emitted, so the result is a single fetch rather
     * than one per member change; if the member observable completes without emitting, the stream
     * ends with an error instead. Both flatMap steps run in order, so nothing is emitted until the
     * insert has finished, and a failed insert fails the whole fetch. The row ids returned by the
     * insert are dropped.
     */
    fun fetchEvents(): Observable<List<Event>> =
        memberRepo.getMemberModelObservable()
            .firstOrError()
            .flatMap { eventsSingle(it) }
            // Persist the fetched events, then emit the fetched list itself
            .flatMap { save(it).map { _ -> it } }
            .toObservable()

    /**
     * A new use case is built for each call from the member's myWelveNexNumber, and its Single is
     * returned as is.
     */
    private fun eventsSingle(member: MemberModel): Single<List<Event>> = GetMemberEventsUseCase(member.myWelveNexNumber).single()

    /**
     * Every Event is converted with toDbEvent(Event) and all rows go to the DAO in one insertAll
     * call. subscribeOn(Schedulers.io()) moves that insert off the caller's thread.
     */
    private fun save(events: List<Event>): Single<List<Long>> = EventsDatabase.getEventsDatabase(context).eventDao().insertAll(events.map { toDbEvent(it) }).subscribeOn(Schedulers.io())

    /**
     * Each list the DAO emits is converted row by row through toModel. A row whose payload Gson
     * cannot parse throws inside map, which ends this Observable with onError.
     */
    fun observeEvents(): Observable<List<EventModel>> = EventsDatabase.getEventsDatabase(context).eventDao().getEvents().map { it.map { dbEvent -> toModel(dbEvent) } }
    /**
     * The EventType values are reduced to their type strings, the same strings toModel matches on.
     * Called with no arguments, the DAO receives an empty list.
     */
    fun observeEvents(vararg eventTypes: EventType): Observable<List<EventModel>> = EventsDatabase.getEventsDatabase(context).eventDao().getEventsByTypes(eventTypes.map { it.type }).map { it.map { dbEvent -> toModel(dbEvent) } }
    /**
     * The row is rebuilt from the model's four fields, with rawEventData rather than the parsed
     * payload, so the result is the same shape insertAll stored. The Int is the count the DAO
     * reports.
     */
    fun deleteEvent(eventModel: EventModel): Single<Int> = EventsDatabase.getEventsDatabase(context).eventDao().delete(toDbEvent(eventModel))
    /**
     * Like the filtered observeEvents, this passes only the type strings to the DAO and returns
     * its count.
     */
    fun deleteAll(vararg eventTypes: EventType): Single<Int> = EventsDatabase.getEventsDatabase(context).eventDao().deleteAllByType(eventTypes.map { it.type })
    fun deleteAllEvents(): Single<Int> = EventsDatabase.getEventsDatabase(context).eventDao().deleteAllEvents()

    
    private inline fun <reified T> parseEventData(json: String): T {
        return gson.fromJson(json, T::class.java)
    }

    /**
     * Stores eventData exactly as the use case delivered it; parsing happens only on the way out,
     * in toModel.
     */
    private fun toDbEvent(event: Event): DbEventModel =
        DbEventModel(event.created, event.myWelveNexNumber, event.eventName, event.eventData)

    /**
     * Reverse of toModel: only the raw JSON is kept, so any parsed eventData on the model plays no
     * part in the row.
     */
    private fun toDbEvent(eventModel: EventModel): DbEventModel =
        DbEventModel(eventModel.created, eventModel.myWelveNexNumber, eventModel.eventName, eventModel.rawEventData)

    /**
     * The row's eventName string chooses the branch: a name equal to an EventType's type builds
     * the matching model and parses rawEventData into that model's payload class. A null
     * rawEventData gives a null payload, because Gson's fromJson returns null for a null string.
     * Malformed JSON throws a JsonSyntaxException. Any name that matches no branch falls to
     * UnknownEventModel, which keeps the name and passes the raw string through as its eventData,
     * so new server event types still reach the caller.
     */
    private fun toModel(dbEvent: DbEventModel): EventModel {
        return when (dbEvent.eventName) {
            // Each branch copies myWelveNexNumber, created and rawEventData unchanged and differs
            // only in the model class and payload class, so a new event type needs an EventType
            // entry and a branch of this form.
            EventType.PUNCH_CARD_COMPLETED.type -> PunchCardCompleted(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    PunchCardCompleted.EventData::class.java
                )
            )

            EventType.GIFT_RECEIVED.type -> GiftReceived(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    GiftReceived.EventData::class.java
                )
            )

            EventType.COUPON_RECEIVED.type -> CouponReceived(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    CouponReceived.EventData::class.java
                )
            )

            EventType.MESSAGE_PUSHED.type -> MessagePushed(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    MessagePushed.EventData::class.java
                )
            )

            EventType.MEMBER_SURVEY_CREATED.type -> MemberSurveyCreated(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    MemberSurveyCreated.EventData::class.java
                )
            )

            EventType.TOP_UP_SWISH_COMPLETED.type -> TopUpSwishCompleted(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    TopUpSwishCompleted.EventData::class.java
                )
            )

            EventType.TOP_UP_SWISH_FAILED.type -> TopUpSwishFailed(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    TopUpSwishFailed.EventData::class.java
                )
            )

            // This branch and the two challenge branches near the end build their models without
            // parsing, so their raw JSON is never read here and cannot make toModel throw.
            EventType.TOP_UP_SWISH_PENDING.type -> TopUpSwishPending(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData
            )

            EventType.SWISH_PAYMENT_REFUND_COMPLETED.type -> SwishPaymentRefundCompleted(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    SwishPaymentRefundCompleted.EventData::class.java
                )
            )

            EventType.PUNCH_RECEIVED.type -> PunchReceived(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    PunchReceived.EventData::class.java
                )
            )

            EventType.PAYMENT_CARD_VERIFIED.type -> PaymentCardVerified(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    PaymentCardVerified.EventData::class.java
                )
            )

            EventType.PAYMENT_CARD_REGISTRATION_FAILED.type -> PaymentCardRegistrationFailed(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    PaymentCardRegistrationFailed.EventData::class.java
                )
            )

            EventType.ORDER_STATUS_CHANGED.type -> OrderStatusChanged(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    OrderStatusChanged.EventData::class.java
                )
            )

            EventType.SUBSCRIPTION_RENEWED.type -> SubscriptionRenewed(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    SubscriptionRenewed.EventData::class.java
                )
            )

            EventType.SUBSCRIPTION_RENEWAL_FAILED.type -> SubscriptionRenewalFailed(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    SubscriptionRenewalFailed.EventData::class.java
                )
            )

            EventType.GIFTED_SUBSCRIPTION_RECEIVED.type -> GiftedSubscriptionReceived(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    GiftedSubscriptionReceived.EventData::class.java
                )
            )

            EventType.IN_APP_MESSAGE__RECEIVED.type -> InAppMessageReceived(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    GiftedSubscriptionReceived.EventData::class.java
                )
            )

            // This branch and the two after it all parse into the shared PaymentEventData, so the
            // three direct payment models carry one payload shape and are told apart only by their
            // class.
            EventType.DIRECT_PAYMENT_SUCCESS.type -> DirectPaymentSuccess(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    PaymentEventData::class.java
                )
            )

            EventType.DIRECT_PAYMENT_MONEY_RECEIVED_ACCOUNT_NOT_UPDATED.type -> MoneyReceivedAccountNotUpdated(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    PaymentEventData::class.java
                )
            )

            EventType.DIRECT_PAYMENT_FAILED.type -> DirectPaymentFailed(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    PaymentEventData::class.java
                )
            )

            EventType.CHALLENGE_COMPLETED.type -> ChallengeCompleted(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = gson.fromJson(
                    dbEvent.rawEventData,
                    ChallengeCompleted.EventData::class.java
                )
            )

            // Like the pending top-up, challenge created and challenge updated keep only the raw
            // payload.
            EventType.CHALLENGE_CREATED.type -> ChallengeCreated(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData
            )

            EventType.CHALLENGE_UPDATED.type -> ChallengeUpdated(
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData
            )

            else -> UnknownEventModel(
                eventName = dbEvent.eventName,
                myWelveNexNumber = dbEvent.myWelveNexNumber,
                created = dbEvent.created,
                rawEventData = dbEvent.rawEventData,
                eventData = dbEvent.rawEventData
            )
        }
    }
}
