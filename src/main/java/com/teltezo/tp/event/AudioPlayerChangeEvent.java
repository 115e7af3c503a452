/*
 * Carries an integer id and state describing an audio player change.
 */
package com.teltezo.tp.event;

 public class AudioPlayerChangeEvent {
     public int id;
     public int state;

     public AudioPlayerChangeEvent(int id, int state) {
         this.id = id;
         this.state = state;
     }
 }
